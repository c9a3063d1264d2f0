package app.markers2

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.search4.ParcelableEvent
import it.mivenia.android.ad.domain.model.Ad

/**
 * Builds the analytics views of an ad of the search results: the ad itself, with where it was
 * shown, and its advertiser.
 */
object AdMapper {

    /** The ad as the analytics events describe it, shown in [origin] (the results list or map). */
    fun toEventAd(ad: Ad, origin: ParcelableEvent?): AdInfo =
        mapping.AdMapper.toAdInfo(ad, searchInfo = origin)

    /** The ad's advertiser as the analytics events describe it. */
    fun toEventInfo(ad: Ad): AdvertiserInfo = mapping.AdMapper.toAdvertiserInfo(ad)
}
