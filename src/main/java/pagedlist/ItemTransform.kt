package pagedlist

import kotlin.coroutines.Continuation

/**
 * Turns one item of a page into what the list of [group] shows. [completion] is the frame that
 * waits for the result; none is needed when the transform is handed to a page event.
 */
class ItemTransform(
    private val group: PagedListViewModel,
    private val completion: Continuation<Any?>?,
) : suspend (Any) -> Any {

    override suspend fun invoke(item: Any): Any = group.itemMapper(item)
}
