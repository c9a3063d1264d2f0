package search.results

/**
 * State of the search results header.
 */
internal interface HeaderState
