package agency.detail

import app.agency.model.AgencySearch
import app.delegate.AgencyFiltersDelegate
import app.navigation.NavigationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/*
 * The flows of the agency filters delegate under the names the agency detail screen reads them
 * by; the screen's factory puts them in the delegate's slots.
 */

/** The current agency search, shared as a state flow (the delegate's counterB slot). */
@Suppress("UNCHECKED_CAST")
val AgencyFiltersDelegate.searchState: StateFlow<AgencySearch?>
    get() = counterB as StateFlow<AgencySearch?>

/** The navigation actions the filters ask for (the delegate's sliderStateD slot). */
@Suppress("UNCHECKED_CAST")
val AgencyFiltersDelegate.reloadEvents: Flow<NavigationAction>
    get() = sliderStateD as Flow<NavigationAction>

/** Loads the search filters again and publishes them in the delegate's search filters slot. */
suspend fun AgencyFiltersDelegate.fetchSearchFilters() {
    AgencyFiltersDelegate.fetchSearchFilters(this)
}
