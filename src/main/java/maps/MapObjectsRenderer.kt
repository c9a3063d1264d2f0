package maps

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions

/**
 * Draws the [areas] of a search on [mapView] once its map is ready: each area (a list of points)
 * becomes a polygon and the camera shows all of them. The map is shown still, without gestures.
 */
class MapObjectsRenderer(
    private val areas: List<*>,
    private val mapView: MapView,
) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.setAllGesturesEnabled(false)
        val bounds = LatLngBounds.Builder()
        var hasPoints = false
        for (area in areas) {
            val points = (area as? List<*>)?.filterIsInstance<LatLng>().orEmpty()
            if (points.isEmpty()) continue
            googleMap.addPolygon(PolygonOptions().addAll(points))
            points.forEach { bounds.include(it) }
            hasPoints = true
        }
        if (hasPoints) {
            mapView.post {
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0))
            }
        }
        mapView.onResume()
    }
}
