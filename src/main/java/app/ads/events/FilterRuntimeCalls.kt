package app.ads.events

import app.search2.SearchFilters
import search2.KotlinFiltersRuntimeEnvironment
import search2.SearchComponentFactory
import search2.SearchState

/*
 * The filter runtime calls the ad event parameters make, under the names they use.
 */

/** A new filter runtime environment of [SearchComponentFactory]; the caller closes it. */
internal fun SearchComponentFactory.createRuntime(): KotlinFiltersRuntimeEnvironment = createRuntimeEnvironment()

/** The search state the environment's filters read and write. */
internal fun KotlinFiltersRuntimeEnvironment.getRuntime(): SearchState = runtime

/** The value [state] holds for each of the search filters, by filter key; null where it holds none. */
internal fun SearchFilters.fromState(state: SearchState): Map<String, Any?> =
    getFilterMap().keys.associateWith { key -> state.values[key] }
