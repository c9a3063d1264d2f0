@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shared pieces of the min/max picker lists.
 */
object PickerComposables {

    /**
     * Brings the selected item of [items] into view in [controller], then reports the selection
     * through [onSelected]. When nothing of [items] is selected the list is left where it is and
     * nothing is reported.
     */
    suspend fun loadItems(
        controller: LazyListState,
        items: List<*>,
        selectedOne: MutableState<Any?>,
        selectedTwo: MutableState<Any?>,
        selectedThree: MutableState<Any?>,
        onSelected: () -> Unit
    ): Any? = suspendCoroutineUninterceptedOrReturn { completion ->
        @Suppress("UNCHECKED_CAST")
        loadItems(
            controller = controller,
            items = items,
            selectedOne = selectedOne,
            selectedTwo = selectedTwo,
            selectedThree = selectedThree,
            onSelected = onSelected,
            continuation = LoadItemsContinuation(completion as Continuation<Any?>)
        )
    }

    /**
     * The body of [loadItems] run on its own frame. A first call (label without the sign bit)
     * starts the scroll; when the scroll suspends, the frame is resumed later with every argument
     * null and finishes from what it kept: the selection callback.
     */
    fun loadItems(
        controller: LazyListState?,
        items: List<*>?,
        selectedOne: MutableState<Any?>?,
        selectedTwo: MutableState<Any?>?,
        selectedThree: MutableState<Any?>?,
        onSelected: (() -> Unit)?,
        continuation: LoadItemsContinuation
    ): Any? {
        if (continuation.label and Int.MIN_VALUE != 0) {
            continuation.label = continuation.label and Int.MAX_VALUE
            (continuation.result as? Result<*>)?.getOrThrow()
            continuation.callback?.invoke()
            continuation.callback = null
            continuation.state = null
            return Unit
        }
        if (controller == null || items == null || selectedOne == null) return Unit
        val index = items.indexOf(selectedOne.value)
        if (index < 0) return Unit
        continuation.state = selectedOne
        continuation.callback = onSelected
        continuation.label = 1
        val scroll: suspend () -> Unit = { controller.scrollToItem(index) }
        @Suppress("UNCHECKED_CAST")
        val outcome = (scroll as (Continuation<Unit>) -> Any?).invoke(continuation as Continuation<Unit>)
        if (outcome === COROUTINE_SUSPENDED) return outcome
        continuation.callback = null
        continuation.state = null
        onSelected?.invoke()
        return Unit
    }
}
