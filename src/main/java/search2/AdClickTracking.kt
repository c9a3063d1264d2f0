package search2

import Mc.HomeSavedAdClickedEvent
import Zb.AdClickTracker
import app.analytics2.AnalyticsManager

/** How the clicks on the ads of a list are tracked: by [tracker]. */
class AdClickTracking(val tracker: AdClickTracker)

/** Tracks a click on a saved ad, by its position in the saved ads. */
object SavedAdClickTracker : AdClickTracker {
    override fun trackAdClick(position: Int) = AnalyticsManager.track(HomeSavedAdClickedEvent(position))
}

/** The click tracking of the saved ads list: a click on one of its ads is a saved ad's click. */
val ads.list.AdsListViewModel.clickTracking: AdClickTracking
    get() = AdClickTracking(SavedAdClickTracker)
