package core

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.ad.mapping.AdInfoMapper
import it.mivenia.android.ad.domain.model.Ad
import mapping.AdMapper

/** The ad as the analytics events describe a listing. */
fun Ad.toListingAnalyticsModel(): AdInfo = AdInfoMapper.toAdInfo(this)

/** The advertiser of the ad as the analytics events describe it. */
fun Ad.toAnalyticsData(): AdvertiserInfo = AdMapper.toAdvertiserInfo(this)
