package geometry

import helpers.PolygonAreaCalculator
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * The area a closed outline covers on the earth, in square meters, as drawn search areas are
 * measured.
 */
class AreaCalculator(private val polygons: PolygonAreaCalculator) {

    /** The area inside [outline]; fewer than three points give 0.0. */
    fun areaOf(outline: List<LatLng>): Double = polygons.computeArea(listOf(outline))

    companion object {
        /** The calculator shared by the area sums; it keeps no state between calls. */
        @JvmField
        val shared = AreaCalculator(PolygonAreaCalculator())
    }
}
