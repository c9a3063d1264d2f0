package it.mivenia.android.mapdraw.presentation

import app.locality.location.SearchLocation
import app.mapdraw2.LocationPickerViewModel
import app.mapdraw2.ToolbarState
import app.mapdraw2.ToolbarUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * What the search-on-map screen shows of its picker at one time: the selected address, the
 * search toolbar, and the address suggestions.
 */
data class LocationPickerViewState(
    val selectedAddress: SearchLocation?,
    val toolbar: ToolbarUiState,
    val suggestions: ToolbarState,
)

/**
 * The picker's state as it changes; while it is collected the picker's toolbar and suggestion
 * states stay live.
 */
internal val LocationPickerViewModel.viewState: Flow<LocationPickerViewState>
    get() = combine(selectedAddress, toolbarState, locationSuggestions, ::LocationPickerViewState)
