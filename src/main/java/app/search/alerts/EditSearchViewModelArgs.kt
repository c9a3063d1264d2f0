package app.search.alerts

import app.analytics2.EntryPoint
import it.mivenia.android.search.data.entity.Search
import java.util.HashMap

/**
 * Starting input for the edit screen; totalResults and searchAreaSurface seed the saved state and
 * may be null.
 */
data class EditSearchViewModelArgs(
    val search: Search,
    val analytics: HashMap<String?, Any?>?,
    val deleteSearchMode: DeleteSearchMode,
    val totalResults: Int?,
    val searchAreaSurface: Long?,
    val entryPoint: EntryPoint?,
) {

    /** Same as [totalResults]: the results count the screen was opened with, for tracking. */
    val resultsCount: Int?
        get() = totalResults

    /** Same as [analytics]: the search's tracking parameters, sent with the screen's events. */
    val trackingParams: HashMap<String?, Any?>?
        get() = analytics
}
