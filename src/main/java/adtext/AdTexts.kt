package adtext

import formatting.AdFormatter
import it.mivenia.android.ad.domain.model.Ad

/** Texts of an ad as the detail's sections show them. */
object AdTexts {

    /** The address shown over the opened map: the ad's address lines that have text, joined. */
    fun mapAddress(ad: Ad): String = AdFormatter.formatAddress(ad)
}
