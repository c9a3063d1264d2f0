/*
 * Finds the largest share of the viewport's area, in percent, that any one lat/lng box covers. The
 * secondary constructor builds these boxes from the markers' "mbr" strings. For each box, invoke
 * clips it to the southwest and northeast corners of the value that viewport.r() returns, and
 * passes the clipped box through z1_2.R. It then compares the spherical area of that overlap with
 * the spherical area of the viewport's own points. Boxes that miss the viewport add nothing, so
 * the result is 0 when no box overlaps.
 */
package app.map.geo

import app.wrapper.TargetWrapper
import arrayutil.ArrayExtensions
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.gms.maps.model.LatLngBounds
import geoutil.Strings
import io.sentry.clientreport.a_2
import it.mivenia.android.mobileservices.maps.model.LatLng
import maps.LatLngBox
import maps.MapCameraFactory

internal class BoundsZoomLambda(private val bounds: List<LatLngBox>, private val viewport: a_2, private val scaleCalculator: TargetWrapper) {

    /**
     * The share of [viewport] covered by the areas of [markers]: each marker's minimum bounding
     * rectangle ("lat1,lat2,lng1,lng2"); a marker without a readable one is left out.
     */
    constructor(markers: Map<String, ad.parcel.MarkerUiModel>, viewport: a_2, scaleCalculator: TargetWrapper) : this(
        markers.values.mapNotNull { marker ->
            val parts = marker.mbr?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
            // A missing mbr or fewer than four parsed numbers drops the marker; any numbers after
            // the fourth are ignored.
            if (parts == null || parts.size < 4) {
                null
            } else {
                // minOf and maxOf put each pair in order, so "10,5,20,15" gives southwest (5,15)
                // and northeast (10,20), whatever order the string uses.
                LatLngBox(
                    LatLng(minOf(parts[0], parts[1]), minOf(parts[2], parts[3])),
                    LatLng(maxOf(parts[0], parts[1]), maxOf(parts[2], parts[3])),
                )
            }
        },
        viewport,
        scaleCalculator,
    )

    /**
     * Returns 0 when bounds is empty or no box overlaps the viewport.
     */
    fun invoke(): Float {
        var maxZoom = 0.0f
        if (bounds.isNotEmpty()) {
            for (targetBounds in bounds) {
                val viewportBounds = viewport.r()
                val intersection = targetBounds.let { box ->
                    val sw = box.southwest
                    val ne = box.northeast
                    val intersectSwLng = maxOf(sw.longitude, viewportBounds.southwest.longitude)
                    val intersectNeLng = minOf(ne.longitude, viewportBounds.northeast.longitude)
                    val intersectSwLat = maxOf(sw.latitude, viewportBounds.southwest.latitude)
                    val intersectNeLat = minOf(ne.latitude, viewportBounds.northeast.latitude)
                    // Boxes that only touch the viewport on an edge still pass, giving a
                    // zero-width overlap; its area of 0 makes the ratio 100/Infinity = 0.
                    if (intersectNeLng >= intersectSwLng && intersectNeLat >= intersectSwLat) {
                        z1_2.R(LatLngBounds(com.google.android.gms.maps.model.LatLng(intersectSwLat, intersectSwLng), com.google.android.gms.maps.model.LatLng(intersectNeLat, intersectNeLng)))
                    } else null
                }
                if (intersection != null) {
                    // The reference area is always the whole viewport, not the marker's box.
                    val targetArea = MapCameraFactory.sphericalArea(Strings.toPoints(viewport))
                    // The corners are listed as northwest, southwest, southeast, northeast, so
                    // they form one ring around the overlap.
                    val overlapArea = MapCameraFactory.sphericalArea(ArrayExtensions.toList(arrayOf<LatLng>(LatLng(intersection.northeast.latitude, intersection.southwest.longitude), intersection.southwest, LatLng(intersection.southwest.latitude, intersection.northeast.longitude), intersection.northeast)))
                    // Share of the viewport area, in percent, covered by the overlap
                    val zoom = (100.0 / (targetArea / overlapArea)).toFloat()
                    // Keeps the best box: a viewport area of 4 and an overlap area of 1 give
                    // 100/(4/1) = 25.
                    if (maxZoom < zoom) maxZoom = zoom
                }
            }
        }
        return maxZoom
    }
}
