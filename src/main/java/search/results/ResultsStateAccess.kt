package search.results

import it.mivenia.android.flags.BottomSheetStatus
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The results view model's states under the names the results jobs read them by.
 */

/** The writable map state behind [SearchResultsViewModel.uiState]. */
internal val SearchResultsViewModel._uiState: MutableStateFlow<ResultsUiState>
    get() = mutableUiState

/** The current map state. */
internal fun SearchResultsViewModel.getUiState(): ResultsUiState = uiState.value

/** The zoom level the map camera is at. */
internal val SearchResultsViewModel.zoomLevel: Float
    get() = uiState.value.cameraPosition.zoom

/** Where the results sheet stands (null before the screen has set it). */
internal val SearchResultsViewModel.bottomSheetStatus: MutableStateFlow<BottomSheetStatus?>
    get() = bottomSheetState
