package app.filter

import androidx.work.WorkInfo
import kotlin.coroutines.Continuation

/**
 * Maps the work infos of the first sync to the progress of the searches list: the list shows its
 * progress while a first-sync work is running (one waiting for the network loads nothing).
 */
class SearchResultsViewModel(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(workInfos: Any?): Any? {
        val syncing = (workInfos as List<*>).any {
            val state = (it as WorkInfo).state
            state == WorkInfo.State.RUNNING
        }
        return if (syncing) Loading else NotLoading
    }
}

/** The first-sync progress before the work infos are known: no progress is shown. */
typealias FiltersViewModel = NotLoading
