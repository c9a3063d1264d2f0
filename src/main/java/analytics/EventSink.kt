package analytics

import app.label.AnalyticsLoggable

/**
 * Where a screen sends its analytics events. Both sinks pass each event on to every registered
 * [Tracker].
 */
enum class EventSink {
    PRIMARY,
    SECONDARY;

    fun track(event: AnalyticsLoggable) {
        Tracker.track(event)
    }

    /** Same as [track], under the name the click handlers use. */
    fun trackEvent(event: AnalyticsLoggable) {
        track(event)
    }

    /** Same as [track], under the name the similar-ads handler uses. */
    fun send(event: AnalyticsLoggable) {
        track(event)
    }
}
