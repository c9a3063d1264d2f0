package it.mivenia.android.geo.locality.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.analytics2.EntryPoint
import app.locality.flow.SelectLocalityViewModel
import it.mivenia.android.geo.locality.domain.model.Location

/**
 * Builds the select-locality view model from the screen's arguments: the starting [location],
 * the call that loads the search suggestions and the [entryPoint] the screen was opened from.
 */
class DynamicViewModelArgs(
    private val location: Location?,
    private val loadSearchSuggestions: () -> Unit,
    private val entryPoint: EntryPoint?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass.isAssignableFrom(SelectLocalityViewModel::class.java)) {
            "Unknown ViewModel class: ${modelClass.name}"
        }
        return SelectLocalityViewModel(location, loadSearchSuggestions, entryPoint, extras.createSavedStateHandle()) as T
    }
}
