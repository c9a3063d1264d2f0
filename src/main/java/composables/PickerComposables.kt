package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.animation2.ListRepository
import app.format.decimalSymbols
import app.picker2.PickerElement
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * Composables of the min/max picker, as its restart lambdas call them.
 */
object PickerComposables {

    /**
     * The typed-value row above the min/max lists: a number field for the min value and, when
     * [showMax], one for the max value. Each field shows its text grouped by thousands, accepts at
     * most [maxDigits] digits (any number when null) and calls its done action when the keyboard's
     * done key is pressed.
     */
    @JvmStatic
    @Composable
    fun textFieldContent(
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
        Row(
            modifier = modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            NumberField(
                text = minText,
                onTextChange = onMinTextChange,
                onDone = onMinDone,
                maxDigits = maxDigits,
                modifier = Modifier.weight(0.5f).testTag("picker_input_min"),
            )
            if (showMax) {
                NumberField(
                    text = maxText,
                    onTextChange = onMaxTextChange,
                    onDone = onMaxDone,
                    maxDigits = maxDigits,
                    modifier = Modifier.weight(0.5f).testTag("picker_input_max"),
                )
            }
        }
    }

    /**
     * The min/max picker screen: a top bar with [title] and a back button calling [onBack], the
     * typed-value row, the min list and, when [showMax], the max list side by side, then the
     * confirm button labelled [confirmText]. Picking an element in a list, or typing a value and
     * pressing done, reports the pair through [onSelectionChange]; the confirm button, enabled by
     * [confirmEnabled], reports it through [onConfirm]. The lists open on [minSelected] and
     * [maxSelected].
     */
    @JvmStatic
    @Composable
    fun chipRowContent(
        title: String,
        onBack: () -> Unit,
        minItems: List<PickerElement>,
        maxItems: List<PickerElement>,
        minSelected: PickerElement?,
        maxSelected: PickerElement?,
        onConfirm: (PickerElement?, PickerElement?) -> Unit,
        onSelectionChange: (PickerElement?, PickerElement?) -> Unit,
        confirmText: String,
        confirmEnabled: Boolean,
        showMax: Boolean,
        maxDigits: Long? = null,
    ) {
        var min by remember(minSelected) { mutableStateOf(minSelected) }
        var max by remember(maxSelected) { mutableStateOf(maxSelected) }
        var minText by remember(minSelected) { mutableStateOf("") }
        var maxText by remember(maxSelected) { mutableStateOf("") }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { padding ->
            Column(modifier = Modifier.padding(padding)) {
                textFieldContent(
                    minText,
                    { minText = it },
                    {
                        min = typedElement(minText, minItems) ?: min
                        onSelectionChange(min, max)
                    },
                    maxText,
                    { maxText = it },
                    {
                        max = typedElement(maxText, maxItems) ?: max
                        onSelectionChange(min, max)
                    },
                    showMax,
                    Modifier.padding(top = 8.dp, bottom = 5.dp),
                    maxDigits,
                )
                Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    ElementList(
                        items = minItems,
                        selected = min,
                        onSelect = {
                            min = it
                            minText = ""
                            onSelectionChange(min, max)
                        },
                        modifier = Modifier.weight(0.5f).testTag("picker_list_min"),
                    )
                    if (showMax) {
                        ElementList(
                            items = maxItems,
                            selected = max,
                            onSelect = {
                                max = it
                                maxText = ""
                                onSelectionChange(min, max)
                            },
                            modifier = Modifier.weight(0.5f).testTag("picker_list_max"),
                        )
                    }
                }
                Button(
                    onClick = { onConfirm(min, max) },
                    enabled = confirmEnabled,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                ) {
                    Text(confirmText)
                }
            }
        }
    }

    /**
     * The tab row above a picker list: one tab per entry of [items], labelled with the entry's
     * text, the one at [selection] selected. Tapping a tab selects it, keeps its entry in
     * [selectedItem], folds the list ([isExpanded] false), scrolls [list] back to its top and calls
     * [onTabSelected]. The arrow at the end folds and unfolds the list; it is turned by [angle],
     * in degrees.
     */
    @JvmStatic
    @Composable
    fun tabRowContent(
        list: ListRepository,
        items: List<*>,
        selection: MutableIntState,
        selectedItem: MutableState<Any?>,
        isExpanded: MutableState<Any?>,
        angle: MutableState<Any?>,
        onTabSelected: () -> Unit,
        modifier: Modifier,
    ) {
        val selectedIndex = selection.intValue.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        LaunchedEffect(selectedIndex) {
            list.listState.scrollToItem(0)
        }
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (items.isNotEmpty()) {
                ScrollableTabRow(selectedTabIndex = selectedIndex, modifier = Modifier.weight(1f)) {
                    items.forEachIndexed { index, item ->
                        Tab(
                            selected = index == selectedIndex,
                            onClick = {
                                selection.intValue = index
                                selectedItem.value = item
                                isExpanded.value = false
                                onTabSelected()
                            },
                            text = { Text(item.toString()) },
                        )
                    }
                }
            }
            IconButton(onClick = { isExpanded.value = isExpanded.value != true }) {
                Icon(
                    Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier.rotate((angle.value as? Number)?.toFloat() ?: 0f),
                )
            }
        }
    }

    /**
     * The picker's top bar, with no title: a close action calling [onClose], which leaves the
     * picker without picking.
     */
    @JvmStatic
    @Composable
    fun actionContent(onClose: () -> Unit) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onClose, modifier = Modifier.testTag("picker_close")) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
        )
    }

    /**
     * Follows the scroll of a chooser list held by [list]: each time the first visible index
     * changes, [onIndexChanged] gets it; each time a scroll comes to rest, [onScrollSettled] gets
     * the index the list rests on.
     */
    @JvmStatic
    @Composable
    fun chooserContent(
        list: ListRepository,
        onScrollSettled: (Int) -> Unit,
        onIndexChanged: (Int) -> Unit,
    ) {
        LaunchedEffect(list) {
            snapshotFlow { list.listState.firstVisibleItemIndex }
                .distinctUntilChanged()
                .collect { onIndexChanged(it) }
        }
        LaunchedEffect(list) {
            snapshotFlow { list.listState.isScrollInProgress }
                .distinctUntilChanged()
                .filter { inProgress -> !inProgress }
                .collect { onScrollSettled(list.current()) }
        }
    }

    /** One list of the picker; it opens scrolled to [selected], which is shown in bold. */
    @Composable
    private fun ElementList(
        items: List<PickerElement>,
        selected: PickerElement?,
        onSelect: (PickerElement) -> Unit,
        modifier: Modifier,
    ) {
        val listState = rememberLazyListState()
        LaunchedEffect(items) {
            val index = items.indexOfFirst { it.key == selected?.key }
            if (index >= 0) listState.scrollToItem(index)
        }
        LazyColumn(state = listState, modifier = modifier) {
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

    /**
     * The element of [items] whose key is the number typed in [text], or a new element with that
     * key shown as typed; null when nothing is typed.
     */
    private fun typedElement(text: String, items: List<PickerElement>): PickerElement? {
        val key = text.filter { it.isDigit() }
        if (key.isEmpty()) return null
        return items.find { it.key == key } ?: PickerElement(key, text)
    }

    @Composable
    private fun NumberField(
        text: String?,
        onTextChange: (String) -> Unit,
        onDone: () -> Unit,
        maxDigits: Long?,
        modifier: Modifier,
    ) {
        OutlinedTextField(
            value = text.orEmpty(),
            onValueChange = { typed ->
                val digits = typed.filter { it.isDigit() }
                // Input over the digit limit is ignored, so the keystroke has no effect.
                if (maxDigits == null || digits.length <= maxDigits) {
                    val grouped = groupDigits(digits)
                    if (grouped != text) onTextChange(grouped)
                }
            },
            modifier = modifier,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
        )
    }

    /**
     * [digits] without leading zeros (a lone zero stays) and grouped by three with the locale's
     * grouping separator: "0012345" becomes "12,345".
     */
    private fun groupDigits(digits: String): String {
        val trimmed = digits.trimStart('0').ifEmpty { if (digits.isEmpty()) "" else "0" }
        return trimmed.reversed().chunked(3).joinToString(decimalSymbols().groupingSeparator.toString()).reversed()
    }
}
