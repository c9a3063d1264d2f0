package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

/**
 * Entry point defaults to the ad detail screen; null is allowed.
 */
data class ListingViewedNewConstructionEvent(
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : AdDetailCommands
