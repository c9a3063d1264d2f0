@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.picker2.PickerElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Shared pieces of the min/max picker lists.
 */
object PickerComposables {

    /**
     * The typed-value row above the min/max lists ([composables.PickerComposables.textFieldContent]):
     * the min field shows [minText], gives each edit to [onMinTextChange] and calls [onMinDone] on
     * the keyboard's done key; the max field, shown when [showMax], the same with the max side.
     * Each field takes at most [maxDigits] digits (any number when null).
     */
    @Composable
    fun topBar(
        minText: String?,
        onMinTextChange: (String) -> Unit,
        onMinDone: () -> Unit,
        maxText: String?,
        onMaxTextChange: (String) -> Unit,
        onMaxDone: () -> Unit,
        showMax: Boolean,
        modifier: Modifier,
        maxDigits: Long?,
    ) {
        composables.PickerComposables.textFieldContent(
            minText, onMinTextChange, onMinDone, maxText, onMaxTextChange, onMaxDone, showMax, modifier, maxDigits,
        )
    }

    /**
     * One list of the min/max picker, scrolled by [controller]: a row per entry of [items] (a
     * picker element shows its description), the one held by [selected] in bold. It opens
     * scrolled to the selected entry ([loadItems], with [second] and [third], the list's other
     * selection states). Tapping a row makes its entry the selected one, keeps its position in
     * [selectedIndex] and calls [onSelected].
     */
    @Composable
    fun list(
        controller: LazyListState,
        items: List<*>,
        selectedIndex: MutableIntState,
        selected: MutableState<Any?>,
        second: MutableState<Any?>,
        third: MutableState<Any?>,
        onSelected: () -> Unit,
        modifier: Modifier,
    ) {
        LaunchedEffect(items) {
            loadItems(controller, items, selected, second, third) {}
        }
        LazyColumn(state = controller, modifier = modifier) {
            items(items.size) { index ->
                val item = items[index]
                val isSelected = item == selected.value
                Text(
                    text = (item as? PickerElement)?.description ?: item.toString(),
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            selected.value = item
                            selectedIndex.intValue = index
                            onSelected()
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
            }
        }
    }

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
