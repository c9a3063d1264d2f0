package ads.list

/**
 * The ad click delegate of the listing card carousel: the card that builds the carousel adapter
 * (a list's [AdListingView] or the map's listing card) hands itself over as the click callback of
 * its map header and images.
 */
typealias AdsClickDelegate = AdClickCallback
