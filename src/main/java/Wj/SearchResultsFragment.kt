package Wj

/** The search results screen, under the name the home screen lambdas use. */
typealias SearchResultsFragment = search.results.SearchResultsFragment
