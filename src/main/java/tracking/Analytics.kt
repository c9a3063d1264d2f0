/*
 * Sends user properties to the tracker service only while a shared switch is on.
 */
package tracking

import components.AppComponents
import shared.TrackingEvent
import tracker.TrackerService

class Analytics {
    fun setProperty(key: String?, value: String) {
        if (isEnabled) {
            val service: TrackerService = AppComponents.getInstance().service
            service.dispatchers.primary.submit(TrackingEvent(service, key, value, 19))
        }
    }

    public companion object {
        /**
         * The switch is shared across instances and starts off, so properties are dropped until it
         * is enabled.
         */
        var isEnabled: Boolean = false
    }
}
