package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

/**
 * Variant is optional; advertiser info is required, and entry point defaults to ad detail.
 */
data class DetailAdBannerTopClickedEvent(
    val buttonIndex: Int,
    val variant: String?,
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo,
    override val entryPoint: EntryPoint = EntryPoint.AdDetail,
) : HasIcon, HasLocation, HasInfo
