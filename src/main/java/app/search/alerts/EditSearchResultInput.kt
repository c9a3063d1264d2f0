/*
 * Carries what the edit search screen needs to open: the search to edit, optional analytics,
 * result count and area, where it was opened from and how a delete behaves. The secondary
 * constructor takes the delete mode second and always sets isFromSavedSearches to false.
 */
package app.search.alerts

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

data class EditSearchResultInput(
    val searchToEdit: Search,
    val searchAnalytics: Serializable?,
    val totalResults: Int?,
    val searchAreaSurface: Long?,
    val isFromSavedSearches: Boolean = false,
    val deleteSearchMode: DeleteSearchMode = DeleteSearchMode.STARRED_TO_RECENT,
    val entryPoint: EntryPoint
) {
    /** The input with [deleteSearchMode] given second, as the search results screen builds it. */
    constructor(
        searchToEdit: Search,
        deleteSearchMode: DeleteSearchMode,
        searchAnalytics: Serializable?,
        totalResults: Int?,
        searchAreaSurface: Long?,
        entryPoint: EntryPoint,
    ) : this(searchToEdit, searchAnalytics, totalResults, searchAreaSurface, false, deleteSearchMode, entryPoint)
}
