package app.resultsmap

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.VisibleRegion

/** The ready map of the results map screen. */
class MapHandle(val map: GoogleMap) {

    /** Turns screen points into map places; [visibleRegion] is the part of the map on screen. */
    class Projection(private val projection: com.google.android.gms.maps.Projection) {
        fun visibleRegion(): VisibleRegion = projection.visibleRegion
    }

    fun projection(): Projection = Projection(map.projection)

    /** Where the camera is now (target, zoom, tilt, bearing). */
    fun cameraPosition(): CameraPosition = map.cameraPosition
}
