package map

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import theme.ThemeUtils

/**
 * A small map showing the area of the location in its arguments ([ARG_LOCATION]): the outline of
 * its points or its circle, framed by the camera. The map only shows the area; gestures are off.
 * [ARG_TARGET] tells the screen hosting it (0: the saved-search editor).
 */
class LocationMapFragment : SupportMapFragment(), OnMapReadyCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        val arguments = arguments ?: return
        val location = BundleCompat.getParcelable(arguments, ARG_LOCATION, Location::class.java) ?: return
        map.uiSettings.setAllGesturesEnabled(false)
        map.uiSettings.isMapToolbarEnabled = false
        val context = requireContext()
        val strokeColor = ThemeUtils.resolveColor(context, ATTR_PATH_COLOR)
        val fillColor = context.getColor(COLOR_FILL)
        val bounds = LatLngBounds.Builder()
        var framed = false

        val points = location.points
        val circle = location.circle
        if (!points.isNullOrEmpty()) {
            val mapPoints = points.map { T1_2.y(it) }
            map.addPolygon(PolygonOptions().addAll(mapPoints).strokeColor(strokeColor).fillColor(fillColor).strokeWidth(STROKE_WIDTH))
            mapPoints.forEach { bounds.include(it) }
            framed = true
        } else if (circle != null) {
            val center = com.google.android.gms.maps.model.LatLng(circle.latitude, circle.longitude)
            map.addCircle(CircleOptions().center(center).radius(circle.radius.toDouble()).strokeColor(strokeColor).fillColor(fillColor).strokeWidth(STROKE_WIDTH))
            // The circle's box: its radius in degrees of latitude, widened for the longitude.
            val latitudeSpan = circle.radius.toDouble() / METRES_PER_DEGREE
            val longitudeSpan = latitudeSpan / Math.cos(Math.toRadians(circle.latitude))
            bounds.include(com.google.android.gms.maps.model.LatLng(circle.latitude - latitudeSpan, circle.longitude - longitudeSpan))
            bounds.include(com.google.android.gms.maps.model.LatLng(circle.latitude + latitudeSpan, circle.longitude + longitudeSpan))
            framed = true
        }
        if (framed) {
            val padding = resources.displayMetrics.density * PADDING_DP
            // The camera can only fit bounds once the map has its size.
            map.setOnMapLoadedCallback {
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), padding.toInt()))
            }
        }
    }

    companion object {
        const val ARG_LOCATION = "location"
        const val ARG_TARGET = "target"

        /** The colour attribute of drawn map paths, as the static maps use it. */
        private const val ATTR_PATH_COLOR = R.attr.colorMapPath

        /** The fill colour of drawn map areas, as the static maps use it. */
        private const val COLOR_FILL = R.color.area_highlight_fill

        private const val STROKE_WIDTH = 4f
        private const val PADDING_DP = 16f
        private const val METRES_PER_DEGREE = 111_000.0
    }
}
