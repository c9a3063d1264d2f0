package search.results

/**
 * What the search results screen opens with, under the name the main screen arguments use.
 */
typealias ListingArgs = listing.ListingArgs
