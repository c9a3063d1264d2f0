package app.mapsearch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The state of the filter list opened over the map: the [filterParameters] it edits, the filter
 * picked in it and the parameters it loaded.
 */
class FilterListViewModel : ViewModel() {

    /** The parameters the list edits; kept when the list closes, to hand back. */
    var filterParameters: FilterParameters = FilterParameters()

    private val selectedFilterState = MutableStateFlow<String?>(null)

    /** The name of the filter picked in the list, null when none is. */
    val selectedFilter: StateFlow<String?> = selectedFilterState.asStateFlow()

    private val loadedState = MutableStateFlow<FilterParameters?>(null)

    /** The parameters the list shows, null until loaded. */
    val loaded: StateFlow<FilterParameters?> = loadedState.asStateFlow()

    /** Picks the filter [name]; null returns to the whole list. */
    fun selectFilter(name: String?) {
        selectedFilterState.value = name
    }

    /** Shows [parameters] in the list and keeps them as the ones edited. */
    fun load(parameters: FilterParameters) {
        filterParameters = parameters
        loadedState.value = parameters
    }
}
