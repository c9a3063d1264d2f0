package app.tracking

import analytics.event.MessagingEvent
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsManager
import app.lifecycle.DataLoader

/**
 * Builds the view-lifecycle observer of the messaging screen, which reports the screen view.
 */
object DataLoaderFactory {

    /**
     * An observer that tracks the messaging screen view every time the view is resumed, returns
     * from the background included.
     */
    @JvmStatic
    fun create(): DataLoader = object : DataLoader {
        override fun onResume(owner: LifecycleOwner) {
            AnalyticsManager.instance.trackEvent(MessagingEvent)
        }
    }
}
