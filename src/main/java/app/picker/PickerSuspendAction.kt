package app.picker

import app.animation2.ListRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Scrolls the picker list with an animation until the item at [index] is the first one visible.
 * The completion argument of the compiled callers is not used.
 */
class PickerSuspendAction(
    private val host: ListRepository,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.listState.animateScrollToItem(index)
    }
}
