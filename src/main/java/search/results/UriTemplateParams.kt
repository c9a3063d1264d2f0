package search.results

/** The arguments the search results screen is created with, as its fragment arguments hold them. */
typealias UriTemplateParams = SearchResultsArgs
