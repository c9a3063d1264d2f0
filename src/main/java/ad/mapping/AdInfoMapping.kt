package ad.mapping

import ad.detail2.AdInfo
import app.search4.ParcelableEvent
import eventmapping.toAdProperties
import it.mivenia.android.ad.domain.model.Ad

/**
 * The ad as the analytics events describe it: [adSource] is the detail's source, [position] the
 * ad's place in the list it was opened from and [searchInfo] the search it came from.
 */
fun Ad.toAdInfo(
    adSource: String? = null,
    position: Int? = null,
    searchInfo: ParcelableEvent? = null,
): AdInfo = toAdProperties(adSource, position, searchInfo)
