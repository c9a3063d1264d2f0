package mapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import it.mivenia.android.ad.domain.model.Ad

/** The ad as a contact form and its events describe it; same as [AdMapper.toAdInfo] with no source. */
fun Ad.toAdUiModel(): AdInfo = AdMapper.toAdInfo(this)

/** The ad's advertiser as a contact form and its events describe it; same as [AdMapper.toAdvertiserInfo]. */
fun Ad.toAdvertiser(): AdvertiserInfo = AdMapper.toAdvertiserInfo(this)
