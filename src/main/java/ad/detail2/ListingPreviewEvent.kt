package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

/**
 * Defaults to the search results map; advertiser info and entry point are both nullable here.
 */
data class ListingPreviewEvent(
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint? = EntryPoint.SearchResultsMap,
) : HasInfo, HasIcon, HasLocation
