package app.tabs

import app.analytics2.AnalyticsManager
import app.handlers.FeatureMapper
import app.label.AnalyticsLoggable

/** Sends [event] to the app analytics, for the tab clicks the tabs view model tracks. */
internal fun FeatureMapper.trackEvent(event: AnalyticsLoggable) {
    AnalyticsManager.trackEvent(event)
}
