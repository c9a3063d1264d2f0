package mapsupport

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands a ready map on to [callback], as a map fragment queues it until its map exists; [kind]
 * tells the queue it came from (0: a map fragment).
 */
class MapReadyCallbackAdapter(
    private val callback: OnMapReadyCallback,
    @JvmField val kind: Int,
) : OnMapReadyCallback {

    override fun onMapReady(map: GoogleMap) {
        callback.onMapReady(map)
    }
}
