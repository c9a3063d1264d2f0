package search.results

/**
 * A one-off event of the search results screen, such as a message to show after an action.
 */
interface SearchResultsEvent
