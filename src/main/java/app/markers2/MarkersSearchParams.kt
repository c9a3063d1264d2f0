/*
 * Bundles a search, the visible map region and an integer zoom level.
 */
package app.markers2

import it.mivenia.android.search.data.entity.Search
import mapmodel.VisibleRegion

data class MarkersSearchParams(
    val search: Search,
    val visibleRegion: VisibleRegion,
    val zoomLevel: Int
)
