/*
 * Bundles what SaveSearchViewModel starts from: the search, seeded counts and saved-event
 * analytics fields.
 */
package app.savesearch

import app.analytics2.EntryPoint
import app.search4.GroupItem
import it.mivenia.android.search.data.entity.Search
import java.util.HashMap

/**
 * A null totalResults makes the view model count results itself.
 */
data class SaveSearchViewModelArgs(
    val search: Search,
    val analytics: HashMap<*, *>?,
    val searchAreaSurface: Long?,
    val totalResults: Int?,
    val entryPoint: EntryPoint?,
    val showSaveDialogTrigger: GroupItem,
    val joinedListingsIds: String
)
