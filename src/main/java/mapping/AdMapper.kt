package mapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.search4.ParcelableEvent
import eventmapping.toAdProperties
import eventmapping.toListingProperties
import it.mivenia.android.ad.domain.model.Ad

/**
 * Builds the analytics views of the ad shown in the detail: the ad itself as [AdInfo] and its
 * advertiser as [AdvertiserInfo].
 */
object AdMapper {

    /**
     * The ad as the analytics events describe it. [adSource] is the detail's source, [searchInfo]
     * the search the ad was opened from and [position] its place in that list; all are optional.
     */
    fun toAdInfo(
        ad: Ad,
        adSource: String? = null,
        searchInfo: ParcelableEvent? = null,
        position: Int? = null,
    ): AdInfo = ad.toAdProperties(adSource, position, searchInfo)

    /** The ad's advertiser as the analytics events describe it. */
    fun toAdvertiserInfo(ad: Ad): AdvertiserInfo = ad.toListingProperties()

    /**
     * [toAdInfo] as the description view calls it, with the defaults mask last: a set bit (1 the
     * source, 2 the search, 4 the position) leaves that value unknown.
     */
    fun toTrackingData(ad: Ad, adSource: String?, searchInfo: ParcelableEvent?, defaults: Int): AdInfo =
        toAdInfo(
            ad,
            adSource.takeIf { defaults and 1 == 0 },
            searchInfo.takeIf { defaults and 2 == 0 },
            null,
        )
}
