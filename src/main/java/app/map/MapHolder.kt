package app.map

import android.view.View
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * A view showing a map once it is inflated: its progress bar shows until then, [mapView] is the
 * inflated map, and it is told when the map is ready.
 */
interface MapHolder : OnMapReadyCallback {

    /** The views of the holder. */
    val binding: Binding

    /** The map, once inflated; null before. */
    var mapView: MapView?

    /** The progress bar shown while the map is not inflated yet. */
    interface Binding {
        val progressBar: View
    }
}
