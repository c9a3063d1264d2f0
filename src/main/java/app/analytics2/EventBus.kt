package app.analytics2

import app.label.AnalyticsLoggable

/**
 * Posts app events to analytics through the shared analytics manager.
 */
object EventBus {
    @JvmStatic
    fun post(event: AnalyticsLoggable) {
        AnalyticsManager.instance2.trackEvent(event)
    }
}
