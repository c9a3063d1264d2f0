package tracking

import app.analytics2.EventBus
import app.label.AnalyticsLoggable

/**
 * The bus that carries tracked events to the analytics trackers, reached through [instance]; each
 * event goes on to [EventBus].
 */
class TrackingBus private constructor() {

    /** Posts [event] to the trackers. */
    fun send(event: AnalyticsLoggable) {
        EventBus.post(event)
    }

    companion object {
        /** The one bus of the app. */
        @JvmStatic
        val instance: TrackingBus = TrackingBus()
    }
}
