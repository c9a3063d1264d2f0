package app.search4

/** A page of search results, as the trackers name the event. */
typealias SearchResultsEvent = SearchResults
