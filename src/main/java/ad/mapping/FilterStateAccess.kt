package ad.mapping

import search2.KotlinFiltersRuntimeEnvironment

/**
 * The web service parameters of the filters as they stand: the source parameters of a search
 * request. Only meaningful once a search has been loaded into the environment.
 */
val KotlinFiltersRuntimeEnvironment.filterState: Map<String, Any?>
    get() = runtime.parseFinalString()
