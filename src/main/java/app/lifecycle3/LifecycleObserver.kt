package app.lifecycle3

import analytics.event.AnalyticsEventSource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsManager

/**
 * Tracks [target] every time the observed owner is resumed.
 */
internal class LifecycleObserver(
    private val target: AnalyticsEventSource,
) : DefaultLifecycleObserver {

    /** The observer of the profile web page: tracks the page view of [tracker]. */
    constructor(tracker: tracking.ClickTracker.Companion) : this(tracker.pageView)

    /**
     * Runs on every resume, including returns from the background, so one owner can send the event
     * many times.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AnalyticsManager.instance2.trackEvent(target)
    }
}
