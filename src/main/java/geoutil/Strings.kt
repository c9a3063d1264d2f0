package geoutil

import it.mivenia.android.mobileservices.maps.model.LatLng
import mapmodel.VisibleRegion

/**
 * Geometry helpers for the map's visible region.
 */
object Strings {

    /**
     * The corners of [region] as a closed ring, going round from the near left corner: near left,
     * far left, far right, near right; the form the area computation takes a polygon in.
     */
    @JvmStatic
    fun toPoints(region: VisibleRegion): List<LatLng> =
        listOf(region.nearLeft(), region.farLeft(), region.farRight(), region.nearRight())
}
