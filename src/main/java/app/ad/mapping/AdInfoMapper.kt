package app.ad.mapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.mapping.AdMapper
import app.search4.ParcelableEvent
import it.mivenia.android.ad.domain.model.Ad

/**
 * Builds the analytics views of an ad for the save and unsave events of the search results; the
 * same views as [AdMapper] builds.
 */
object AdInfoMapper {

    /** The ad as the analytics events describe it, opened from [origin] when known. */
    fun toAdInfo(ad: Ad, origin: ParcelableEvent? = null): AdInfo = AdMapper.buildAdSummary(ad, null, origin)

    /** The ad's advertiser as the analytics events describe it. */
    fun toTrackingDetails(ad: Ad): AdvertiserInfo = AdMapper.buildAdSection(ad)
}
