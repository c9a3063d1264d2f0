package pickerui

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.picker2.PickerElement

/** The parts of a picker screen, called with an explicit composer. */
object PickerComposables {

    /** The close button of the picker's top bar, calling [onClick] when tapped. */
    @JvmStatic
    fun pickerButton(onClick: Function0<Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            IconButton(onClick = onClick) {
                Icon(Icons.Filled.Close, contentDescription = "close")
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The picker screen: [title] with a close button calling [onDismiss], the list of [firstItems]
     * and, for a double picker ([isDoublePicker]), the list of [secondItems] beside it, opened on
     * [firstSelected] and [secondSelected] (shown in bold). Each pick calls [onItemsSelected] and
     * the button labelled [confirmText] calls [onConfirmClick], both with the two elements picked
     * (the second null for a single picker); while [isLoading] a spinner stands for the button.
     * [extra] and the change bits are the call site's and change nothing here.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun PickerContent(
        title: String,
        onDismiss: Function0<*>,
        firstItems: List<PickerElement>,
        secondItems: List<PickerElement>,
        firstSelected: PickerElement?,
        secondSelected: PickerElement?,
        onItemsSelected: Function2<*, *, *>,
        onConfirmClick: Function2<*, *, *>,
        confirmText: String?,
        isLoading: Boolean,
        isDoublePicker: Boolean,
        extra: Long,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val select = onItemsSelected as (PickerElement?, PickerElement?) -> Any?
        val confirm = onConfirmClick as (PickerElement?, PickerElement?) -> Any?
        val body: @Composable () -> Unit = {
            var first by remember(firstSelected) { mutableStateOf(firstSelected) }
            var second by remember(secondSelected) { mutableStateOf(secondSelected) }
            Column(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.h6,
                        modifier = Modifier.weight(1f).padding(16.dp),
                    )
                    pickerButton({ onDismiss(); Unit }, androidx.compose.runtime.currentComposer, 0)
                }
                Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    ElementColumn(firstItems, first, Modifier.weight(1f)) {
                        first = it
                        select(first, second)
                    }
                    if (isDoublePicker) {
                        ElementColumn(secondItems, second, Modifier.weight(1f)) {
                            second = it
                            select(first, second)
                        }
                    }
                }
                Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    if (isLoading) {
                        CircularProgressIndicator()
                    } else {
                        Button(onClick = { confirm(first, second) }, modifier = Modifier.fillMaxWidth()) {
                            Text(text = confirmText.orEmpty())
                        }
                    }
                }
            }
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** One list of the picker; [selected] is shown in bold and a tap calls [onSelect]. */
    @Composable
    private fun ElementColumn(
        items: List<PickerElement>,
        selected: PickerElement?,
        modifier: Modifier,
        onSelect: (PickerElement) -> Unit,
    ) {
        LazyColumn(modifier = modifier) {
            items(items, key = { it.key }) { element ->
                Text(
                    text = element.description,
                    fontWeight = if (element.key == selected?.key) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onSelect(element) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                )
                Divider()
            }
        }
    }
}
