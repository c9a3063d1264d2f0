package analytics.event

import analytics.ScreenSource
import app.label.AnalyticsLoggable
import events.ClickOrigin
import trackingmodel.TrackedAd

/**
 * Sent when an [ad] of the search results is clicked from [origin] on [screen]; [isPreview] tells
 * a click on the ad's preview from one on the ad itself.
 */
data class ResultsAdClickEvent(
    val ad: TrackedAd,
    val origin: ClickOrigin,
    val screen: ScreenSource?,
    val isPreview: Boolean,
) : AnalyticsLoggable
