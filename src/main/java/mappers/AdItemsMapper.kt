package mappers

import adlist.AdListItem
import it.mivenia.android.ad.domain.model.Ad

/**
 * Maps the ads of a results page to the items of the results list.
 */
open class AdItemsMapper {

    /** One list item for each of [ads], in the same order. */
    fun map(ads: List<Ad>): List<AdListItem> = ads.map { AdListItem(it) }
}
