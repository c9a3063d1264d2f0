package mappers

import adlist.AdListItem
import it.mivenia.android.ad.domain.model.Ad

/**
 * Maps the ads of a results page to the items of the results list.
 */
open class AdItemsMapper {

    /** One list item for each of [ads], in the same order. */
    fun map(ads: List<Ad>): List<AdListItem> = ads.map { AdListItem(it) }

    /**
     * The items of what a loading strategy loaded ([app.usecase.Success.value]): one for each ad of
     * the list, in order; anything that is not a list of ads gives no items.
     */
    fun map(loaded: Any?): List<AdListItem> = map((loaded as? List<*>).orEmpty().filterIsInstance<Ad>())
}
