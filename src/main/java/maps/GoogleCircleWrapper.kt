package maps

import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.model.Circle
import it.mivenia.android.mobileservices.maps.model.LatLng

/**
 * Adapts a circle drawn on a Google map to the app's coordinates. Nothing is cached: every read
 * asks the drawn circle, so a circle changed on the map is seen at once.
 */
class GoogleCircleWrapper(val delegate: Circle) {

    /** The centre of the circle. */
    fun center(): LatLng = T1_2.z(delegate.center)

    /** The radius of the circle, in metres. */
    fun radius(): Double = delegate.radius

    /** Same as [center]. */
    fun getCenter2(): LatLng = center()

    /** Same as [radius]. */
    fun getRadius(): Double = radius()

    /** Takes the circle off the map; the wrapper must not be used afterwards. */
    fun remove() {
        delegate.remove()
    }

    /** Equal when both wrap the same drawn circle. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return delegate == (other as GoogleCircleWrapper).delegate
    }

    override fun hashCode(): Int = delegate.hashCode()
}
