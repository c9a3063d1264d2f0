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
    val zoom: Int = 0,
    val preciseGeoHash: Boolean = false,
) {

    /**
     * The load of the group marker [geoHash] tapped at map [zoom], with the filters of [search];
     * [preciseGeoHash] when the map's geohash cells are fine enough to be listed one by one.
     */
    constructor(search: Search, geoHash: GeoHashSearchData, zoom: Int, preciseGeoHash: Boolean) : this(
        search,
        geoHash,
        search.filters.orEmpty().entries.filter { it.key != null && it.value != null }
            .associate { it.key.toString() to it.value.toString() },
        false,
        zoom,
        preciseGeoHash,
    )
}
