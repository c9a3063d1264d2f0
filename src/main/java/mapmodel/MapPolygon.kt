package mapmodel

import it.mivenia.android.mobileservices.maps.model.LatLng

/** A polygon drawn on the map. */
interface MapPolygon {

    /** The outline, in drawing order. */
    val points: List<LatLng>

    /** The outline, in drawing order; same as [points]. */
    fun points(): List<LatLng> = points

    /** The polygon as the map drew it; [remove] takes it off the map. */
    val nativePolygon: MapPolygon
        get() = this

    /** Takes the polygon off the map. */
    fun remove()

    /** The object the app attached to this polygon, if any. */
    val tag: Any?

    fun setFillColor(color: Int)

    fun setVisible(visible: Boolean)

    fun setStrokeColor(color: Int)
}
