package app.navigation

import app.analytics2.EntryPoint
import app.search4.SearchEntrySource
import it.mivenia.android.search.data.entity.Search

/**
 * Keeps both the saved and the new search; result count and area surface may be null.
 */
data class CreateOrUpdateSearchAction(
    val savedSearch: Search,
    val newSearch: Search,
    val joinedListingsIds: String,
    val totalResults: Int?,
    val searchAreaSurface: Long?,
    val showSaveDialogTrigger: SearchEntrySource,
    val entryPoint: EntryPoint,
) : NavigationAction {

    /** Same as [showSaveDialogTrigger]: what opened the dialog. */
    val dialogTrigger: SearchEntrySource
        get() = showSaveDialogTrigger
}
