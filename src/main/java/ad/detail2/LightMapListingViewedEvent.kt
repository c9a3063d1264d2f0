/*
 * ListingEvent implementation whose entry point defaults to the map of search results.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

data class LightMapListingViewedEvent(
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo,
    override val entryPoint: EntryPoint = EntryPoint.SearchResultsMap,
) : ListingEvent
