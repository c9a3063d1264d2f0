package eventmapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.search4.ParcelableEvent
import app.search9.AdMapper
import it.mivenia.android.ad.domain.model.Ad

/**
 * The ad as the analytics events describe it: [adSource] is the detail's source, [position] the
 * ad's place in the list it was opened from and [searchInfo] the search it came from.
 */
fun Ad.toAdProperties(
    adSource: String? = null,
    position: Int? = null,
    searchInfo: ParcelableEvent? = null,
): AdInfo = AdMapper.mapAdToItem(this, adSource, position, searchInfo)

/**
 * The ad's advertiser as the analytics events describe it.
 */
fun Ad.toListingProperties(): AdvertiserInfo = AdMapper.toAgencyInfo(this)
