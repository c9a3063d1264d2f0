package analytics

import app.analytics2.EventBus
import app.label.AnalyticsLoggable

/**
 * The analytics entry point of the screens: [track] sends an event to every enabled tracker,
 * [events] posts app events through the shared analytics manager.
 */
class Analytics {

    companion object {

        /** Sends [event] to every tracker enabled at start-up. */
        @JvmStatic
        fun track(event: AnalyticsLoggable) {
            Tracker.track(event)
        }

        /** The trackers enabled at start-up. */
        @JvmStatic
        val trackers: List<Tracker>
            get() = Trackers.trackers

        /** The bus app events are posted to. */
        @JvmStatic
        val events: EventBus
            get() = EventBus
    }
}
