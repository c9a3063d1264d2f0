package app.galsatro

import bridge.ServiceBridge
import com.google.android.gms.maps.GoogleMap

/** The Google map behind this adapter's service bridge. */
val AppMapAdapter.map: GoogleMap
    get() = GoogleMap((primary as ServiceBridge).map)

/**
 * Moves the camera by [update] over [durationMs] milliseconds; [callback], when given, hears when
 * the move ends or is interrupted.
 */
fun AppMapAdapter.animateCamera(update: MapCameraUpdate, durationMs: Int, callback: GoogleMap.CancelableCallback?) {
    map.animateCamera(update.update, durationMs, callback)
}
