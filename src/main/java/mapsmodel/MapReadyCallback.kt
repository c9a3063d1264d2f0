package mapsmodel

import app.map.model2.MapSelectionListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands a map, once it is ready, to [target]. [kind] names the target: 1 a map selection listener,
 * which gets the map as the app's map adapter.
 */
class MapReadyCallback(private val target: Any, private val kind: Int) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        when (kind) {
            KIND_SELECTION_LISTENER -> (target as MapSelectionListener).onMapReady(map)
            else -> throw IllegalArgumentException("Unknown map ready kind $kind")
        }
    }

    companion object {
        /** The kind handing the map to a [MapSelectionListener]. */
        const val KIND_SELECTION_LISTENER = 1
    }
}
