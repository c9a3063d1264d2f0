package categories

import it.mivenia.android.R
import search2.SearchFilterElement
import search2.StateFunction1

/**
 * The property categories a search can be rooted at. Every category listed here needs its list of
 * filters in the filter set's filters by root, so only the residential category ("RE", the
 * category filter's default) is offered.
 */
object PropertyCategories {

    /** The residential category: houses and flats. */
    val residential: SearchFilterElement by lazy {
        SearchFilterElement("RE", StateFunction1(R.string.search_category_residential, 0))
    }

    /** Every category, in the order the category filter shows them. */
    fun all(): List<SearchFilterElement> = listOf(residential)
}
