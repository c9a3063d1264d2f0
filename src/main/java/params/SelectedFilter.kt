package params

import it.mivenia.android.search.data.entity.Search

/**
 * A filter the user picked from the filter chips of the results: the filter [key] and its new
 * [value], null to clear it.
 */
data class SelectedFilter(
    val key: String,
    val value: String?,
) {

    /**
     * A copy of [search] with this filter applied; the filters map is copied too, so [search] is
     * left as it is.
     */
    fun applyTo(search: Search): Search {
        val updated = search.copy() ?: search
        val filters = LinkedHashMap<Any?, Any?>(search.filters.orEmpty())
        if (value == null) filters.remove(key) else filters[key] = value
        updated.filters = filters
        return updated
    }
}
