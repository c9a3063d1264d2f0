package app.picker

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import app.picker2.PickerElement

/**
 * Reads, from the last layout of a picker list held by [state], the element the list shows at one
 * end of its visible part: [kind] 2 reads the first visible item, kind 3 the last one (the two ends
 * of the span the list shows). Run inside snapshotFlow it is read again whenever the list scrolls.
 *
 * The element is taken from the item's key: a list keyed by its [PickerElement]s (a Parcelable,
 * so a valid key) hands the element itself; a list keyed by the element keys hands an element made
 * of that key, shown as the key. Before the list has items the element is empty (key "").
 */
class ScrollStateReader(
    private val state: LazyListState,
    private val kind: Int,
) : () -> PickerElement {

    override fun invoke(): PickerElement {
        val visible = state.layoutInfo.visibleItemsInfo
        val item: LazyListItemInfo? = when (kind) {
            2 -> visible.firstOrNull { it.index == state.firstVisibleItemIndex } ?: visible.firstOrNull()
            3 -> visible.lastOrNull()
            else -> throw IllegalArgumentException("No scroll state reading of kind $kind")
        }
        return when (val key = item?.key) {
            null -> PickerElement("", "")
            is PickerElement -> key
            else -> PickerElement(key.toString(), key.toString())
        }
    }
}
