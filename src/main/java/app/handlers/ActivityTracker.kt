package app.handlers

import timing.SessionTimer

/**
 * Follows the app going to the foreground and the background for the measurement service
 * ([owner], a com.google.android.gms.measurement.internal.a_2), timing the session with [timer].
 */
class ActivityTracker(owner: Any, @JvmField val timer: SessionTimer) : ServiceComponent(owner) {

    /** Whether the app is in the background. */
    @JvmField
    var inBackground = false
}
