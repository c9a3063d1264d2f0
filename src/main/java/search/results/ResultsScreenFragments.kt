package search.results

import app.mapsearch.MapSearchFragment

/** A new map of the search results, as the results screen adds it under its list. */
fun MapSearchFragment.Companion.newInstance(): MapSearchFragment = MapSearchFragment()
