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
)
