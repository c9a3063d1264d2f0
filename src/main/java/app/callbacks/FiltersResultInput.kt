/*
 * Input for a filters result request; isFromSearchResults defaults to true when a caller omits it.
 */
package app.callbacks

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search

data class FiltersResultInput(
    val search: Search?,
    @get:JvmName("getEntryPoint") val entryPoint: EntryPoint,
    @get:JvmName("isFromSearchResults") val isFromSearchResults: Boolean = true,
)
