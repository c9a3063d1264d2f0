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

    /**
     * The action as the results screen's save button builds it: where it was opened from first,
     * then the saved search and the search shown with its changes, the counts and the listings
     * ids. The update sheet edits the search shown ([savedSearch], its first search) and writes it
     * into a copy of the saved one ([newSearch]), which keeps the saved search's ids; the search
     * shown is handed as a copy under the saved search's name, which the update keeps unless the
     * user changes it in the sheet.
     */
    constructor(
        entryPoint: EntryPoint,
        showSaveDialogTrigger: SearchEntrySource,
        currentSavedSearch: Search,
        shownSearch: Search,
        totalResults: Int?,
        searchAreaSurface: Long?,
        joinedListingsIds: String,
    ) : this(shownSearch.copy()!!.also { it.name = currentSavedSearch.name }, currentSavedSearch, joinedListingsIds, totalResults, searchAreaSurface, showSaveDialogTrigger, entryPoint)

    /** Same as [showSaveDialogTrigger]: what opened the dialog. */
    val dialogTrigger: SearchEntrySource
        get() = showSaveDialogTrigger
}
