package app.picker

import app.picker2.PickerElement
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Confirms the picker's selection, [first] and [second] (the second only in double mode), from a
 * coroutine of [viewModel]'s scope. [continuation] is the generated lambda's, unused.
 */
class PickerSelectionTask(
    private val viewModel: PickerViewModel,
    private val first: PickerElement?,
    private val second: PickerElement?,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.select(first, second)
    }
}
