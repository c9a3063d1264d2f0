package callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.SelectionState

/**
 * The rows of a lazy list showing [selectionState]'s options, each with a radio button; tapping a
 * row gives its index to [onSelect]. [rowPadding] is the vertical padding of a row, in dp.
 */
class ListContent(
    private val rowPadding: Int,
    private val selectionState: SelectionState?,
    private val onSelect: Function1<*, *>?,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val state = selectionState ?: return
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as Function1<Int, Any?>?
        scope.items(state.options.size) { index ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { select?.invoke(index) }
                    .padding(horizontal = 16.dp, vertical = rowPadding.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = state.selectedIndex == index, onClick = { select?.invoke(index) })
                Text(state.options[index], modifier = Modifier.padding(start = 8.dp))
            }
        }
    }
}
