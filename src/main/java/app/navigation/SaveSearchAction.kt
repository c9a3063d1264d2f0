/*
 * Navigation action carrying a search to save, with the joined listing ids, an optional result
 * count and area surface, analytics, the entry point and what opened the save dialog.
 */
package app.navigation

import app.analytics2.EntryPoint
import app.search4.SearchEntrySource
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

/**
 * Because forceOpen defaults to false but the parameters after it have no defaults, callers that
 * omit it must pass the rest by name.
 */
data class SaveSearchAction(
    val search: Search,
    val joinedListingsIds: String,
    val forceOpen: Boolean = false,
    val searchAnalytics: Serializable?,
    val totalResults: Int?,
    val searchAreaSurface: Long?,
    val entryPoint: EntryPoint,
    val showSaveDialogTrigger: SearchEntrySource,
) : NavigationAction {
    /** Same as [searchAnalytics]. */
    val analytics: Serializable?
        get() = searchAnalytics

    /** Same as [showSaveDialogTrigger]. */
    val dialogTrigger: SearchEntrySource
        get() = showSaveDialogTrigger
}
