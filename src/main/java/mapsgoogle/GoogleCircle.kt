package mapsgoogle

import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng

/** A circle drawn on a Google map; two wrappers are equal when they wrap the same circle. */
class GoogleCircle(val circle: Circle) {

    /** The centre of the circle. */
    fun center(): LatLng = circle.center

    /** The radius of the circle, in metres. */
    fun radius(): Double = circle.radius

    /** Removes the circle from the map. */
    fun remove() {
        circle.remove()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoogleCircle) return false
        return circle == other.circle
    }

    override fun hashCode(): Int = circle.hashCode()
}
