package app.analytics

import app.analytics2.AnalyticsManager
import app.label.AnalyticsLoggable
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports custom keys to Crashlytics once crash reporting is [enabled], and hands analytics events
 * to the trackers.
 */
class Analytics {

    /** Sets [key] on the next crash reports; nothing happens while crash reporting is off. */
    fun setCustomKey(key: String, value: String) {
        if (enabled) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }

    companion object {
        /** Whether crash reporting is on; set once Crashlytics collection is enabled at start. */
        @JvmStatic
        var enabled: Boolean = false

        /** Sends [event] to every tracker. */
        @JvmStatic
        fun track(event: AnalyticsLoggable) {
            AnalyticsManager.trackEvent(event)
        }
    }
}
