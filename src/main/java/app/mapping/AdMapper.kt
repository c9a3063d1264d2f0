package app.mapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import app.search4.ParcelableEvent
import eventmapping.toAdProperties
import eventmapping.toListingProperties
import it.mivenia.android.ad.domain.model.Ad

/**
 * Builds the analytics views of an ad (its summary as [AdInfo] and its advertiser section as
 * [AdvertiserInfo]) and reads text fields out of the raw ad maps.
 */
object AdMapper {

    /** The ad as the analytics events describe it, with no list position and no search origin. */
    fun buildAdSummary(ad: Ad): AdInfo = ad.toAdProperties()

    /** The ad as the analytics events describe it, at [position] of the list opened from [source]. */
    fun buildAdSummary(ad: Ad, position: Int?, source: ParcelableEvent?): AdInfo =
        ad.toAdProperties(null, position, source)

    /** The ad's advertiser as the analytics events describe it. */
    fun buildAdSection(ad: Ad): AdvertiserInfo = ad.toListingProperties()

    /** The ad a note is written for, as the note screen reports it; same as [buildAdSummary]. */
    fun toAdInfo(ad: Ad): AdInfo = buildAdSummary(ad)

    /**
     * The ad as the detail banners report it, at [position] of the list opened from [source];
     * [defaults] marks the arguments left at their defaults (null), as [buildAdSummary] takes them.
     */
    fun toAdReference(ad: Ad, position: Int?, source: ParcelableEvent?, defaults: Int): AdInfo =
        buildAdSummary(ad, position, source)

    /** The ad's advertiser as the detail banners report it; same as [buildAdSection]. */
    fun toAdSummary(ad: Ad): AdvertiserInfo = buildAdSection(ad)

    /** The ad as the save and remove trackers report it; same as [buildAdSummary]. */
    fun toSummary(ad: Ad): AdInfo = buildAdSummary(ad)

    /**
     * The value under [key] as text: a string is returned as is, any other value as its
     * toString(); null when the map is missing or holds no value under [key].
     */
    fun getString(key: String, map: Map<*, *>?): String? {
        val value = map?.get(key) ?: return null
        return value as? String ?: value.toString()
    }
}
