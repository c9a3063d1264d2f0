package search.results

/**
 * The results show the no-filters prompt instead of the listings: the carousel came back empty
 * and the app is not the full brand; [settings] is the setting the prompt names.
 */
data class NoFilters(val settings: String)
