package utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.picker.PickerAlignment
import app.picker.PickerUiState
import app.picker2.PickerElement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Argument checks and keyboard helpers.
 */
object CollectionUtils {

    /** Returns [value]; a null value means a provider broke its contract and throws. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** Hides the soft keyboard shown for the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Hides the soft keyboard and clears the focus that opened it. */
    @JvmStatic
    fun dismissKeyboard(activity: Activity) {
        hideKeyboard(activity)
        activity.currentFocus?.clearFocus()
    }

    /** An empty square of [size] dp, placed with [modifier] (none when null). */
    @JvmStatic
    fun spacer(size: Float, modifier: Modifier?, composer: Composer, changed: Int) {
        layout.Spacers.spacer((modifier ?: Modifier).size(size.dp), composer, changed)
    }

    /**
     * The picker screen of [state]: a close action calling [onDismiss] (leaving without picking),
     * the picker's title when [showTitle], one list of elements or, for a double picker, two side
     * by side, and the confirm button (labelled [PickerUiState.confirmButtonText], "OK" when none).
     * Picking an element reports the pair through [onSelectionChange]; the confirm button reports
     * it through [onConfirm]. While [PickerUiState.isLoading] a spinner replaces the button.
     */
    @JvmStatic
    @Composable
    fun pickerScreen(
        state: PickerUiState,
        showTitle: Boolean,
        onConfirm: (PickerElement?, PickerElement?) -> Unit,
        onSelectionChange: (PickerElement?, PickerElement?) -> Unit,
        onDismiss: () -> Unit,
    ) {
        var first by remember(state.firstPickerState) { mutableStateOf(state.firstPickerState.selected) }
        var second by remember(state.secondPickerState) { mutableStateOf(state.secondPickerState.selected) }
        Column(modifier = Modifier.fillMaxSize()) {
            IconButton(onClick = onDismiss) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
            if (showTitle && state.title.isNotEmpty()) {
                Text(text = state.title, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
            }
            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                pickerList(state.firstPickerState.items, first, state.alignment, Modifier.weight(1f)) {
                    first = it
                    onSelectionChange(first, second)
                }
                if (state.isDoublePicker) {
                    pickerList(state.secondPickerState.items, second, state.alignment, Modifier.weight(1f)) {
                        second = it
                        onSelectionChange(first, second)
                    }
                }
            }
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            } else {
                Button(onClick = { onConfirm(first, second) }, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(text = state.confirmButtonText ?: "OK")
                }
            }
        }
    }

    /** One list of [pickerScreen]; it opens scrolled to [selected], which is shown in bold. */
    @Composable
    private fun pickerList(
        items: List<PickerElement>,
        selected: PickerElement?,
        alignment: PickerAlignment,
        modifier: Modifier,
        onSelect: (PickerElement) -> Unit,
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
                    textAlign = if (alignment == PickerAlignment.CENTER) TextAlign.Center else TextAlign.Start,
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
