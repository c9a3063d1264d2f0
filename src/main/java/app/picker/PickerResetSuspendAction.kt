package app.picker

import app.animation2.ListRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Puts the picker list back at once, without an animation, so the item at [index] is the first
 * one visible. The completion argument of the compiled callers is not used.
 */
class PickerResetSuspendAction(
    private val host: ListRepository,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.listState.scrollToItem(index)
    }
}
