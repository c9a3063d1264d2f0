package E9

/** The filters of a search, keyed by filter id; under the name the search lambdas use. */
typealias SearchFilters = app.search2.SearchFilters
