package events

import it.mivenia.android.ad.domain.model.Ad

/** Formats the ids of ads for the analytics events that carry them. */
open class AdIdsFormatter {

    /** The id of the first of [ads] that has one, or an empty string. */
    fun format(ads: List<Ad>): String = ads.firstNotNullOfOrNull { it.id }.orEmpty()
}
