package app.params

import app.markers.GeoHashSearchData
import it.mivenia.android.search.data.entity.Search

/**
 * What a loading strategy loads: the [search] with its [filters], the geohash of the search area
 * with its ad count ([geoHash]), and whether the load refreshes results already shown
 * ([isRefresh]).
 */
data class LoadParams(
    val search: Search,
    val geoHash: GeoHashSearchData,
    val filters: Map<String, String>,
    val isRefresh: Boolean,
)
