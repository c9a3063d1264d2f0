/*
 * Immutable inputs for the filters screen: an optional location and search, three flags for where
 * the screen was opened from, a result-count switch and an optional entry point. The @get:JvmName
 * annotations fix the Java getter names.
 */
package app.callbacks

import app.analytics2.EntryPoint
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.search.data.entity.Search

data class FiltersArgs(
    @get:JvmName("getLocation") val location: Location?,
    @get:JvmName("getSearch") val search: Search?,
    @get:JvmName("isFromEditSearch") val isFromEditSearch: Boolean,
    @get:JvmName("isFromSearchResults") val isFromSearchResults: Boolean,
    @get:JvmName("isFromSearchInput") val isFromSearchInput: Boolean,
    @get:JvmName("isFilterResultsCountEnabled") val isFilterResultsCountEnabled: Boolean,
    @get:JvmName("getEntryPoint") val entryPoint: EntryPoint?,
)
