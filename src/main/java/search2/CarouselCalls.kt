package search2

import search.results.SearchResultsViewModel

/**
 * Loads the next page of the results the map's carousel shows, from the ads loaded so far; with
 * [reloadData] the results are loaded again from the first page instead.
 */
fun SearchResultsViewModel.loadMoreCarouselAds(reloadData: Boolean) = reloadAds(reloadData)
