package app.picker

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
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.CloseEvent
import app.picker2.PickerElement
import app.theme.AppThemeFactory
import it.mivenia.android.R
import ui.FragmentResultHelper

/**
 * The picker screen of [fragment] as shown inside the filters.
 */
@Composable
fun Content(fragment: PickerFragment) {
    fragment.ContentVariant(inFilterView = true)
}

/**
 * The picker screen: one list of elements, or two side by side for a double picker, and a button
 * that confirms the selection. Inside the filters ([inFilterView]) the picker's title heads the
 * screen; elsewhere the host shows it. It is drawn in the app's light theme on its own background,
 * as the picker content passes false to the theme wrapper.
 */
@Composable
fun PickerFragment.ContentVariant(inFilterView: Boolean) {
    FragmentResultHelper.ThemedContent(AppThemeFactory.instance, false) { PickerBody(inFilterView) }
}

/** The picker screen of [ContentVariant], inside its theme. */
@Composable
private fun PickerFragment.PickerBody(inFilterView: Boolean) {
    val state by viewModel.uiState.collectAsState()
    var firstSelected by remember(state.firstPickerState) { mutableStateOf(state.firstPickerState.selected) }
    var secondSelected by remember(state.secondPickerState) { mutableStateOf(state.secondPickerState.selected) }

    Column(modifier = Modifier.fillMaxSize()) {
        // The screen's way back: the picker closes without a result, as its close event does.
        TextButton(onClick = { viewModel.sendRoute(CloseEvent) }) {
            Text(text = stringResource(R.string.label_close))
        }
        if (inFilterView && state.title.isNotEmpty()) {
            Text(
                text = state.title,
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(16.dp),
            )
        }
        Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
            PickerList(
                items = state.firstPickerState.items,
                selected = firstSelected,
                alignment = state.alignment,
                onSelect = { firstSelected = it },
                modifier = Modifier.weight(1f),
            )
            if (state.isDoublePicker) {
                PickerList(
                    items = state.secondPickerState.items,
                    selected = secondSelected,
                    alignment = state.alignment,
                    onSelect = { secondSelected = it },
                    modifier = Modifier.weight(1f),
                )
            }
        }
        Button(
            onClick = { viewModel.confirmSelection(firstSelected, secondSelected) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        ) {
            Text(text = state.confirmButtonText ?: stringResource(R.string.confirm))
        }
    }
}

/**
 * One wheel of the picker; it opens scrolled to [selected], which is shown in bold.
 */
@Composable
private fun PickerList(
    items: List<PickerElement>,
    selected: PickerElement?,
    alignment: PickerAlignment,
    onSelect: (PickerElement) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    LaunchedEffect(items) {
        val index = items.indexOfFirst { it.key == selected?.key }
        if (index >= 0) listState.scrollToItem(index)
    }
    LazyColumn(state = listState, modifier = modifier) {
        items(items, key = { it.key }) { element ->
            val isSelected = element.key == selected?.key
            Text(
                text = element.description,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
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
