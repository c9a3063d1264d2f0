package navigation

import analytics.Tracker
import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import webview.WebPageArgs

/**
 * A main tab or page to open from a menu: the destination [type], where it was opened from
 * ([entryPoint], [trackingParams]) and the event logged for the tap ([trackingEvent], none when null).
 */
class NavArgs(
    val type: Int,
    val entryPoint: EntryPoint? = null,
    val trackingParams: Map<String, String>? = null,
    val trackingEvent: AnalyticsLoggable? = null,
) {

    /** Logs [trackingEvent], if there is one. */
    fun trackEvent() {
        trackingEvent?.let { Tracker.track(it) }
    }

    /** The page these arguments open, as the main screen handles it. */
    fun toWebPageArgs(): WebPageArgs = WebPageArgs(type, entryPoint = entryPoint, source = trackingParams)
}
