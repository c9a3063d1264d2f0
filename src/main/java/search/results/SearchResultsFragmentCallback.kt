package search.results

/**
 * A callback of the results screen chosen by its id, under the name the results collectors give
 * it; same as [SearchResultsCallback] (id 3 is the dismissal of the hidden ad message).
 */
typealias SearchResultsFragmentCallback = SearchResultsCallback
