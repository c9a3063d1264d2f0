/*
 * Fills a lazy list with one PickerCell per PickerItem. The cell at selectedIndex is marked as
 * selected, and tapping a cell reports its index through onSelect. Cell size comes from the shared
 * measured state.
 */
package app.picker

import androidx.compose.foundation.lazy.LazyListScope
import app.picker.ui.PickerCell
import app.picker.ui.itemSize

class LazyColumnContent(
    private val selectedIndex: Int,
    private val colors: androidx.compose.foundation.layout.PaddingValues,
    private val measureState: androidx.compose.runtime.MutableState<Any?>,
    private val elements: List<PickerItem>,
    private val onSelect: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p: LazyListScope) {
        // Items are only laid out once the item size has been measured.
        if (itemSize(measureState).compareTo(0f) > 0) {
            // The item count is exactly elements.size. An empty list adds nothing, and an
            // out-of-range selectedIndex simply leaves every cell unselected.
            p.items(elements.size) { index ->
                PickerCell(
                    elements[index].label,
                    elements[index].icon,
                    selectedIndex == index,
                    elements[index].isExternal,
                    { onSelect(index) },
                    colors,
                    androidx.compose.foundation.layout.c_2.d(g0.l.a, itemSize(measureState)),
                )
            }
        }
    }
}
