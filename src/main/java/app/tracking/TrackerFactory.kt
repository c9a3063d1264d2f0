package app.tracking

import android.content.Context
import app.analytics2.AnalyticsManager

/**
 * Gives the screens the tracker they report their events to: the app's one analytics manager,
 * which hands every event to the registered trackers.
 */
object TrackerFactory {

    /** The tracker for a screen of [context]; every screen shares the process-wide manager. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(context: Context): AnalyticsManager = AnalyticsManager.instance
}
