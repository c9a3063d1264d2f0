package search.results

/**
 * Host of the search results screen whose bottom navigation bar slides away while the results
 * sheet is dragged up.
 */
interface SearchResultContract
