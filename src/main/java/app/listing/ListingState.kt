package app.listing

/** The listing state of the results screen, [search.results.ListingState]. */
typealias ListingState = search.results.ListingState
