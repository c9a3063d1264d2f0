package app.analytics

import app.label.AnalyticsEvent

/** Receives the app's analytics events, one call per event. */
interface AnalyticsEventHandler {

    /** Reports [event]; an event the handler has no mapping for is ignored. */
    fun trackEvent(event: AnalyticsEvent)
}
