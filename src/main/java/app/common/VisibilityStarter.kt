package app.common

import analytics.event.AnalyticsEventSource
import app.lifecycle3.LifecycleObserver
import app.observer.ViewLifecycleObserver

/**
 * Builds, when first asked, the view lifecycle observer of a screen: kind 25 is the screen view
 * tracker that sends [event] each time the view resumes, the only kind there is.
 */
class VisibilityStarter(
    private val event: AnalyticsEventSource,
    val kind: Int,
) : () -> ViewLifecycleObserver {

    override fun invoke(): ViewLifecycleObserver = LifecycleObserver(event)
}
