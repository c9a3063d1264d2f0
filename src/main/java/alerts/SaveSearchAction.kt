package alerts

import account.AccountInteractor
import searchdata.SearchRepository

/**
 * Marks the saved search [rawSearchId] (titled [title]) as visited at [lastVisit] in [repository],
 * for the user signed in to [session].
 */
class SaveSearchAction(
    val repository: SearchRepository,
    val rawSearchId: Any,
    val lastVisit: Long,
    val title: String?,
    val session: AccountInteractor,
)
