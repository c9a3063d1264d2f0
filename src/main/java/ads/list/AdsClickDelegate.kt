package ads.list

/**
 * The ad click delegate of the listing card carousel: the [AdListingView] that builds the
 * carousel adapter hands itself over as the click callback of its map header and images.
 */
typealias AdsClickDelegate = AdListingView
