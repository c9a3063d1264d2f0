package app.scrolling

import app.lists.ListScrollState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Scrolls the list of [listState] so that the item at [index] comes first; launched when an
 * option list is opened at the selected option. [completion] is the continuation the task was
 * created with, if any.
 */
class ScrollToIndexTask(
    private val listState: ListScrollState,
    private val index: Int,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(index)
    }
}
