package app.area

import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle

/** Checks on the area a location is drawn as: a circle, or a polygon given by its points. */
object AreaShape {

    /**
     * True when [area] can be drawn: a circle with a positive radius, or a polygon of at least
     * three points; anything else, null included, is not a valid area.
     */
    @JvmStatic
    fun isValid(area: Any?): Boolean = when (area) {
        is Circle -> area.radius > 0
        is List<*> -> area.size >= 3 && area.all { it is LatLng }
        else -> false
    }
}
