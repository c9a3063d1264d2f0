package drawshape

import io.sentry.clientreport.a_2
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * The corners of the map [area] on screen, as the points of an area drawn on the map: south-west,
 * north-west, north-east and south-east, in that order.
 */
fun pointsOf(area: a_2): List<LatLng> {
    val bounds = area.bounds()
    val southwest = bounds.southwest
    val northeast = bounds.northeast
    return listOf(
        LatLng(southwest.latitude, southwest.longitude),
        LatLng(northeast.latitude, southwest.longitude),
        LatLng(northeast.latitude, northeast.longitude),
        LatLng(southwest.latitude, northeast.longitude),
    )
}
