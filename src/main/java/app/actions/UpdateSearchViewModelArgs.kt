package app.actions

import app.analytics2.EntryPoint
import app.search4.SearchEntrySource
import it.mivenia.android.search.data.entity.Search

/**
 * Inputs for UpdateSearchViewModel, built from fragment arguments in SearchUpdateHandler case 1.
 */
data class UpdateSearchViewModelArgs(
    val savedSearch: Search,
    val newSearch: Search,
    val totalResults: Int,
    val searchAreaSurface: Long,
    val analytics: Any? = null,
    val showSaveDialogTrigger: SearchEntrySource,
    val joinedListingsIds: String,
    val entryPoint: EntryPoint
) {
    /** The search the edits are written into: the copy of the saved search, [newSearch]. */
    val search: Search
        get() = newSearch

    /** Where the edit was started from, as the analytics events name it: [showSaveDialogTrigger]. */
    val entrySource: SearchEntrySource
        get() = showSaveDialogTrigger
}
