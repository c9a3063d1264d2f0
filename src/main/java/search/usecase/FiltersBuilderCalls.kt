package search.usecase

import app.picker2.PickerElement
import app.search7.SearchSerializer
import it.mivenia.android.search.data.entity.Search
import search2.KotlinFiltersRuntimeEnvironment
import ui.filters.FiltersParams

/*
 * The filters builder (a filter runtime environment) as the search use cases work with it, and the
 * filters they apply to it.
 */

/** The filter to apply ("key" and "type" of the filter, with its values); same as [FiltersParams.info]. */
val FiltersParams.uri: Map<String, String>
    get() = info

/** The element picked on the first wheel of the filter; same as [FiltersParams.element1]. */
val FiltersParams.spatialCriteriaCount: PickerElement?
    get() = element1

/** The element picked on the second wheel of the filter; same as [FiltersParams.element2]. */
val FiltersParams.callAdsPrompt: PickerElement?
    get() = element2

/** Applies the filter [filters] names ("key"), with the values it carries; true when a filter changed. */
fun KotlinFiltersRuntimeEnvironment.applyFilters(filters: Map<String, String>): Boolean = applyFilterData(filters)

/** The search of the user [userId] made of the filters this environment holds now; null when they make none. */
fun KotlinFiltersRuntimeEnvironment.getParsedSearch(userId: Long): Search? =
    SearchSerializer.fromMap(runtime.snapshot(), null, userId)

/** Whether a search can be run with the filters a builder holds, and why not ([reason]) when it cannot. */
class LaunchCheck(val isValid: Boolean, val reason: String?)

/**
 * Whether the filters this environment holds make a search that can be run: they must carry the
 * search version the server reads them by.
 */
fun KotlinFiltersRuntimeEnvironment.getLaunchCheck(): LaunchCheck {
    val version = runtime.valueOrDefault(null, "search_version")?.toString()
    return if (version.isNullOrEmpty()) {
        LaunchCheck(false, "Missing search_version")
    } else {
        LaunchCheck(true, null)
    }
}
