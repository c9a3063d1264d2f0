package searchresults

/** The search results screen; same as [search.results.SearchResultsFragment]. */
typealias SearchResultsFragment = search.results.SearchResultsFragment
