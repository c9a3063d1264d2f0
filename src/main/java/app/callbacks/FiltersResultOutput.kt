/*
 * Filters result: a possibly null search, plus whether it came from a saved search.
 */
package app.callbacks

import it.mivenia.android.search.data.entity.Search

data class FiltersResultOutput(
    val search: Search?,
    @get:JvmName("isFromSavedSearch") val fromSavedSearch: Boolean
)
