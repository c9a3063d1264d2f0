package helpers

import adlist.AdListItem
import analytics.Analytics
import analytics.event.ResultsAdClickEvent
import events.ClickOrigin
import searches.trackingSearchOf
import trackingmapping.toTrackedAd

/**
 * Tracks the search results screen: the search shown ([searchTracker]), the screen showing it
 * ([screenTracker]), the ads viewed and the ads clicked.
 */
open class ResultsTracker(
    val searchTracker: SearchTracker,
    val screenTracker: ScreenTracker,
) {

    /** Ids of the ads viewed in the results and not yet clicked. */
    val viewedAdIds: MutableList<String?> = mutableListOf()

    /** Ids of the ads whose gallery scroll has been tracked, so that each is tracked once. */
    val trackedGalleryAdIds: MutableSet<String> = mutableSetOf()

    /** Tracks a click on the ad of [item] from [origin]. */
    suspend fun trackAdClick(item: AdListItem, origin: ClickOrigin) {
        trackClick(item, origin, false)
    }

    /** Tracks a click on the preview of the ad of [item] from [origin]. */
    suspend fun trackAdPreviewClick(item: AdListItem, origin: ClickOrigin) {
        trackClick(item, origin, true)
    }

    private fun trackClick(item: AdListItem, origin: ClickOrigin, isPreview: Boolean) {
        val ad = item.ad ?: return
        viewedAdIds.remove(ad.id)
        val screen = screenTracker.currentScreen()
        Analytics.track(ResultsAdClickEvent(toTrackedAd(ad), origin, screen, isPreview))
    }
}
