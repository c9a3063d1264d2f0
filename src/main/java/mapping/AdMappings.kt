package mapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import it.mivenia.android.ad.domain.model.Ad

/** The ad as the analytics events describe it; same as [AdMapper.toAdInfo] with no source. */
fun toAdInfo(ad: Ad): AdInfo = AdMapper.toAdInfo(ad)

/** The ad's advertiser as the analytics events describe it; same as [AdMapper.toAdvertiserInfo]. */
fun toAdvertiserInfo(ad: Ad): AdvertiserInfo = AdMapper.toAdvertiserInfo(ad)

/** The ad as the analytics events describe it, as the detail's result callbacks name it. */
fun Ad.toTrackingAd(): AdInfo = AdMapper.toAdInfo(this)

/** The ad's advertiser as the analytics events describe it, as the detail's result callbacks name it. */
fun Ad.toListingInfo(): AdvertiserInfo = AdMapper.toAdvertiserInfo(this)
