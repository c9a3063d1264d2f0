package search.results

/**
 * The results show the listings, with no filter prompt.
 */
data object ListingState
