/*
 * Reacts to map events on a BaseMapFragment, chosen by type. Type 0 starts location updates once
 * the settings check passes. Any other type marks the user location as framed when given a
 * UserLocationFraming, and then sets the map state holder's state to 1.
 */
package app.mapdraw2

import android.os.Looper
import app.map.ui.BaseMapFragment
import framing.UserLocationFraming

class MapStateHandler(
    private val fragment: BaseMapFragment,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                // Location settings are satisfied: start receiving location updates on the main looper.
                fragment.locationClient?.requestLocationUpdates(
                    fragment.locationRequest,
                    fragment.locationCallback,
                    Looper.getMainLooper(),
                ) { }
            }
            else -> {
                if (value is UserLocationFraming) {
                    fragment.setUserLocationFramed(true)
                }
                // This runs for every value, framed or not, and is skipped only when
                // mapStateHolder is null.
                fragment.mapStateHolder?.setState(1)
            }
        }
        return Unit
    }
}
