package app.bridge

import android.graphics.drawable.Drawable
import app.map.model.CityMetroUiModel
import app.map.model2.MapMarkerData
import coil.target.Target
import it.mivenia.android.geo.metro.data.database.model.MetroStation
import it.mivenia.android.mobileservices.maps.model.LatLng
import maps.MapMarker

/**
 * Adds one marker to the metro map once its city icon has loaded; kind tells what item is: 0 a
 * city drawn with its tag, anything else a selected metro station. The item becomes the marker's
 * tag, so a tap can be mapped back to it.
 */
class MapMarkerCallback(
    private val fragment: ZonePolygonsFragment,
    private val item: Any,
    private val kind: Int
) : Target {

    /** The marker added on success, null before the icon loads or after [cancel]. */
    var marker: MapMarker? = null
        private set

    private var cancelled = false

    override fun onSuccess(result: Drawable) {
        // A cancelled load or a fragment without context or map adds nothing.
        if (cancelled) return
        val context = fragment.context ?: return
        val map = fragment.googleMap ?: return
        val position = when (kind) {
            0 -> (item as CityMetroUiModel).iconPosition.let { LatLng(it.latitude, it.longitude) }
            else -> (item as MetroStation).let { LatLng(it.latitude, it.longitude) }
        }
        val options = MapMarkerData()
        options.position = position
        options.icon = metroMarkerIcon(context, result, fragment.pendingMarkerSize.value, fragment.bitmapDescriptorFactory)
        marker = map.addMarker(options)?.also { it.tag = item }
    }

    /** Stops a pending load from adding its marker and removes the marker already added. */
    fun cancel() {
        cancelled = true
        marker?.remove()
        marker = null
    }
}
