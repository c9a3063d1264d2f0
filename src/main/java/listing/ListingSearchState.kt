package listing

/**
 * The home screen's ad-click callback, as the sections adapter names it: HomeFragment passes a
 * [search2.ActionLambda] (kind 8) that the recent-ads holder runs on a click.
 */
typealias ListingSearchState = search2.ActionLambda
