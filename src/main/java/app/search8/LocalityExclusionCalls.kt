package app.search8

import app.filter.getFlags
import filters.LocalityFilterModel
import filters.LocalityFilterValue
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.flags.ActiveSearchRemoteConfig
import search2.KotlinFiltersRuntimeEnvironment
import search2.SearchState

/*
 * What the active search checks ([LocalityExclusionCheck]) read: the active search limits of the
 * remote config, the place filter of a loaded search and the filters it sets.
 */

/** The active search limits (searches, results, filters) of the remote config flags. */
fun c_2.h(): ActiveSearchRemoteConfig = getFlags()

/** The place filter ("luogo") of the search loaded in this environment. */
val KotlinFiltersRuntimeEnvironment.defaultFilter: LocalityFilterModel
    get() = RuntimeLocalityFilter(runtime)

/**
 * The place filter of a loaded search, read from the filter [state]: the places picked are the
 * filter's list when it has one ("luogo_list"), else its place id ("luogo_id").
 */
class RuntimeLocalityFilter(private val state: SearchState) : LocalityFilterModel {

    override fun valueFor(category: String?): LocalityFilterValue =
        LocalityFilterValue(state.valueOrDefault(null, "luogo_list")?.toString()?.takeIf { it.isNotEmpty() }
            ?: state.valueOrDefault(null, "luogo_id")?.toString()?.takeIf { it.isNotEmpty() })
}

/**
 * What the place filter holds in [state]: [id] is the kind of place picked ("city", "prov",
 * "zones", "point", "area", "metro"; the "luogo_type" value), [placeId] the place's id and [list]
 * its zones, stations or shape.
 */
data class LocalityValues(val id: String?, val placeId: String?, val list: String?)

/** The values the place filter holds in [state]. */
@Suppress("UnusedReceiverParameter")
fun LocalityFilterModel.toValues(state: SearchState): LocalityValues = LocalityValues(
    state.valueOrDefault(null, "luogo_type")?.toString(),
    state.valueOrDefault(null, "luogo_id")?.toString(),
    state.valueOrDefault(null, "luogo_list")?.toString(),
)

/** The filters set in a filter state, by the keys of their stored values. */
data class FilterKeys(val ids: Set<String>)

/** The filters this state sets: the keys of the values it stores. */
fun SearchState.selection(): FilterKeys = FilterKeys(snapshot().keys)
