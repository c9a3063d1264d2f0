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
     * then the searches, the counts and the listings ids.
     */
    constructor(
        entryPoint: EntryPoint,
        showSaveDialogTrigger: SearchEntrySource,
        savedSearch: Search,
        newSearch: Search,
        totalResults: Int?,
        searchAreaSurface: Long?,
        joinedListingsIds: String,
    ) : this(savedSearch, newSearch, joinedListingsIds, totalResults, searchAreaSurface, showSaveDialogTrigger, entryPoint)

    /** Same as [showSaveDialogTrigger]: what opened the dialog. */
    val dialogTrigger: SearchEntrySource
        get() = showSaveDialogTrigger
}
