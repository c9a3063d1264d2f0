package helpers

import analytics.ScreenSource

/**
 * Remembers the screen the search results are shown on, so the analytics events sent from them
 * name it.
 */
class ScreenTracker {

    private var screen: ScreenSource? = null

    /** Records [screen] as the one now showing the results. */
    fun onScreenShown(screen: ScreenSource) {
        this.screen = screen
    }

    /** The screen now showing the results, or null before any was shown. */
    fun currentScreen(): ScreenSource? = screen
}
