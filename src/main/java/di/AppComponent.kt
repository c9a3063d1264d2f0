package di

import analytics.event.RegisterEvent
import tracking.ScreenViewTracker

/**
 * The app's provider of the registration screen's pieces that need no screen state.
 */
internal object AppComponent {

    /** A tracker that reports the registration page's screen view each time its view resumes. */
    fun screenViewTracker(): ScreenViewTracker = ScreenViewTracker(RegisterEvent)
}
