package app.picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.channel.ChannelRef
import app.picker2.PickerElement
import kotlinx.coroutines.launch

/**
 * The done action of one typed-value field of the min/max picker. The digits typed into [input]
 * pick the element of the list (held by [items]) with that key, or a new element of that value
 * when the list has none; it becomes [selected], the list on [listState] is scrolled to it in
 * [channel], and then the pair is reported to [onItemsSelected] in min, max order: [side] 0 is the
 * min field (the pair is selected, [otherSelected]), 1 the max field (the other way round).
 * [pending] is the list's third selection state, handed on with the scroll.
 */
class NamedValue(
    private val channel: ChannelRef,
    private val listState: LazyListState,
    private val selected: MutableState<Any?>,
    private val input: MutableState<String?>,
    private val pending: MutableState<Any?>,
    private val items: MutableState<Any?>,
    private val onItemsSelected: (Any?, Any?) -> Unit,
    private val otherSelected: MutableState<Any?>,
    private val side: Int,
) : () -> Unit {

    override fun invoke() {
        val text = input.value.orEmpty()
        val key = text.filter { it.isDigit() }
        if (key.isEmpty()) return
        val elements = (items.value as? List<*>).orEmpty()
        val element = elements.firstOrNull { (it as? PickerElement)?.key == key } ?: PickerElement(key, text)
        selected.value = element
        @Suppress("UNCHECKED_CAST")
        val typed = input as MutableState<Any?>
        channel.launch {
            PickerComposables.loadItems(listState, elements, selected, typed, pending) { report() }
        }
        // A typed value that is not in the list cannot be scrolled to; it is reported at once.
        if (element !in elements) report()
    }

    private fun report() {
        if (side == 0) {
            onItemsSelected(selected.value, otherSelected.value)
        } else {
            onItemsSelected(otherSelected.value, selected.value)
        }
    }
}
