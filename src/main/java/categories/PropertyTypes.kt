package categories

import it.mivenia.android.R
import search2.FilterDefaults
import search2.SearchFilterElement
import search2.StateFunction1

/**
 * The property types of the residential category, which the property type filter offers: "0"
 * stands for any type, the filter's value while none is chosen. A chosen type is searched as "tip".
 */
object PropertyTypes {

    /** Every type, in the order the property type filter shows them. */
    fun all(): List<SearchFilterElement> = listOf(
        FilterDefaults.defaultElement,
        SearchFilterElement("4", StateFunction1(R.string.search_typology_apartment, 0), params = mapOf("tip" to "4")),
        SearchFilterElement("5", StateFunction1(R.string.search_typology_penthouse, 0), params = mapOf("tip" to "5")),
        SearchFilterElement("7", StateFunction1(R.string.search_typology_villa, 0), params = mapOf("tip" to "7")),
        SearchFilterElement("11", StateFunction1(R.string.search_typology_loft, 0), params = mapOf("tip" to "11")),
    )
}
