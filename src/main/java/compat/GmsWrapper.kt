package compat

import it.mivenia.android.mobileservices.maps.model.LatLng
import mapmodel.VisibleRegion
import mapsinternal.ProjectionProxy
import wrappers.TaggedHolder

/** Wraps a Play services object ([target]) so callers outside the maps code can hold it. */
class GmsWrapper(@JvmField val target: Any?) {

    /** Same as [target]: the wrapped Play services object, e.g. the holder of a map projection. */
    val delegate: Any?
        get() = target

    /**
     * The part of the map on screen, when this wraps the holder of a map projection (as the map
     * adapter's getProjection gives it); null for anything else or a holder without a projection.
     */
    fun visibleRegion(): VisibleRegion? = visibleRegion

    /** Same as [visibleRegion()]: the part of the map on screen, or null. */
    val visibleRegion: VisibleRegion?
        get() {
            val projection = (target as? TaggedHolder)?.value as? ProjectionProxy ?: return null
            return io.sentry.clientreport.a_2(projection.visibleRegion())
        }
}
