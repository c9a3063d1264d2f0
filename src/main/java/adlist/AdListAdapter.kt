package adlist

import app.mapsearch.AdsCarouselAdapter

/**
 * The adapter of a paged list of ad cards, to which each loaded page is appended: the ads carousel
 * of the search map, a list adapter of [AdListItem]s.
 */
typealias AdListAdapter = AdsCarouselAdapter
