package mapping

import ad.detail2.AdInfo
import analytics.events.AdvertiserInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import app.core.Preference2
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
     * The number stored under [key] in the work database's preferences (0 when none is), and
     * stores the next one in its place (after Int.MAX_VALUE comes 0): an id handed out once.
     */
    @JvmStatic
    fun nextId(database: WorkDatabase, key: String): Int {
        val current = database.preferenceDao().getLongValue(key)?.toInt() ?: 0
        val next = if (current == Int.MAX_VALUE) 0 else current + 1
        updatePreference(database, Preference2(next.toLong(), key))
        return current
    }

    /** Stores [preference] in the work database's preferences, in place of its key's value. */
    @JvmStatic
    fun updatePreference(database: WorkDatabase, preference: Preference2) {
        database.preferenceDao().insertPreference(Preference(preference.key, preference.value))
    }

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
