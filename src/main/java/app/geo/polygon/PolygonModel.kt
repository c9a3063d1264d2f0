/*
 * Holds a polygon's outer ring and its optional holes as lists of points.
 */
package app.geo.polygon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PolygonModel(
        val coordinates: ArrayList<SimpleLatLng>,
        val holes: ArrayList<ArrayList<SimpleLatLng>>?
) : Parcelable {

    /**
     * Copies each list into an ArrayList. Null inner rings stay null.
     */
    constructor(outerRing: List<SimpleLatLng>, innerRings: List<List<SimpleLatLng>>?) : this(
        ArrayList(outerRing),
        innerRings?.mapTo(ArrayList()) { ArrayList(it) }
    )
}
