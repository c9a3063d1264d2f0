package app.search.alerts

import app.analytics2.AnalyticsManager
import app.helpers.AesCrypto
import app.label.AnalyticsLoggable

/** Sends [event] to the app analytics, for the edit search events the view model's tracker sends. */
internal fun AesCrypto.trackEvent(event: AnalyticsLoggable) {
    AnalyticsManager.trackEvent(event)
}
