package agency.detail

import app.complex.ComplexValue
import app.delegate.AgencyFiltersDelegate
import app.navigation.NavigationAction
import app.search.filters.FilterRouteMapper
import app.settings.SettingsRow
import it.mivenia.android.search.data.entity.Search
import kotlinx.coroutines.flow.MutableSharedFlow
import search2.KotlinFiltersRuntimeEnvironment

/*
 * The agency filters delegate's parts that the agency detail screen uses to open a filter's picker
 * from its chip: the filters runtime, its rows, the picker routes and the events the screen follows.
 */

/** The filters runtime of the agency search, which builds a filter's detail (the delegate's counterD slot). */
val AgencyFiltersDelegate.filterDetailMapper: KotlinFiltersRuntimeEnvironment
    get() = counterD as KotlinFiltersRuntimeEnvironment

/** The rows of the agency filters, one per filter row of the runtime, in the runtime's order. */
@Suppress("UNCHECKED_CAST")
fun AgencyFiltersDelegate.buildChipList(): List<SettingsRow> =
    filterDetailMapper.getFilterRows().values.map { SettingsRow(it as Map<String, Any?>) }

/** The events the screen follows; the delegate's reloadEvents reads the same flow (its sliderStateC slot). */
@Suppress("UNCHECKED_CAST")
val AgencyFiltersDelegate.uiEvents: MutableSharedFlow<NavigationAction>
    get() = sliderStateC as MutableSharedFlow<NavigationAction>

/** Picks the picker of a filter; the mapper keeps no state, so each read builds a new one. */
val AgencyFiltersDelegate.filterActionFactory: FilterRouteMapper
    get() = FilterRouteMapper()

/** The route to the picker of the filter [detail] describes, for the agency [search]. */
fun FilterRouteMapper.fetchAgencyFilterValues(detail: ComplexValue, search: Search?): NavigationAction =
    toRoute(detail, search)
