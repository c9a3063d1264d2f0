package leads

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo

/**
 * adInfo and deepLinkUrl may be absent; advertiserInfo is always required.
 */
data class LeadAnalyticsParams(
    val adInfo: AdInfo?,
    val advertiserInfo: AdvertiserInfo,
    val deepLinkUrl: String?,
) {
    /** The ad of the lead, as [adInfo]. */
    val ad: AdInfo? get() = adInfo

    /** The advertiser of the lead, as [advertiserInfo]. */
    val advertiser: AdvertiserInfo get() = advertiserInfo
}
