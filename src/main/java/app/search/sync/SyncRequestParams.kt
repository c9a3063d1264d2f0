package app.search.sync

import ad.mapping.SearchParamsBuilder
import app.helpers.ApiClients

/** The request parameters built from the read-only [params]; see the builder's own form. */
internal fun SearchParamsBuilder.buildRequestParams(params: Map<String, Any>): Map<String, Any> =
    buildRequestParams(params.toMutableMap())

/**
 * Adds the parameters every request carries (such as the language) to [map] where it lacks them;
 * parameters whose default is null are left out, as the map holds no nulls.
 */
internal fun ApiClients.addDefaultParams(map: MutableMap<String, Any>) {
    val withDefaults = LinkedHashMap<String, Any?>(map)
    addDefaultParams(withDefaults)
    for ((key, value) in withDefaults) {
        if (value != null) map[key] = value
    }
}

/** The parameters of [search], as the search serialiser writes them. */
@Suppress("UnusedReceiverParameter")
internal fun app.shared.TypedHelper.toParams(search: it.mivenia.android.search.data.entity.Search): Map<String, Any?> =
    app.search7.SearchSerializer.toMap(search)

/** Loads the search's [searchParams] into the filters, so the ws parameters read next follow it. */
internal fun search2.KotlinFiltersRuntimeEnvironment.mergeWithSearch(searchParams: Map<String, Any?>) =
    loadFilters(searchParams)

/** The filters' state as the web service's request parameters. */
internal fun search2.KotlinFiltersRuntimeEnvironment.toWsParams(): Map<String, Any?> = getFilterState()
