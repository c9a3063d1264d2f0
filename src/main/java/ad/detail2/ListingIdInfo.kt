package ad.detail2

import analytics.events.AdvertiserInfo
import app.label.HasIcon
import app.label.HasLocation

/**
 * Carries only ad and nullable advertiser info, with no entry point or logging.
 */
data class ListingIdInfo(
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo?,
) : HasIcon, HasLocation
