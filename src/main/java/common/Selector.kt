package common

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import savedsearch.SavedSearchRecord

/**
 * Picks a text of a carousel item by [kind]: 2 its title, 3 its subtitle. A locality suggestion
 * gives its name and its description; any other item gives its text as the title and no subtitle.
 */
class Selector(@JvmField val kind: Int) : (Any?) -> String? {

    override fun invoke(item: Any?): String? = when (kind) {
        2 -> if (item is LocalitySearchSuggestion) item.displayName() else if (item is SavedSearchRecord) item.title else item?.toString()
        3 -> (item as? LocalitySearchSuggestion)?.getDescription()
        else -> throw IllegalArgumentException("No selector of kind $kind")
    }
}
