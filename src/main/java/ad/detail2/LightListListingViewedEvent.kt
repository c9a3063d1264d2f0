/*
 * ListingEvent implementation whose entry point defaults to the list of search results.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

data class LightListListingViewedEvent(
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo,
    override val entryPoint: EntryPoint = EntryPoint.SearchResultsList,
) : ListingEvent
