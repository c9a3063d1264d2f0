/*
 * Bundles the search, zoom level, visible region tiles and greylisted ads for one markers query.
 */
package app.markers

import it.mivenia.android.search.data.entity.Search

data class MarkersSearchRequest(
    val search: Search,
    val zoomLevel: Int,
    val visibleRegionTilePoints: List<TilePoint>,
    val greylistedAds: List<Ad>
)
