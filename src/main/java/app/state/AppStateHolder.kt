package app.state

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.advertiser.ContactReasonUiState
import app.ui.button.AccentStyle
import app.ui.button.ButtonComposables
import app.ui.button.ComponentSize
import rows.ReasonRows
import uitext.PlainText
import uitext.ResourceText

/**
 * Composables of the contact screens that hold the screen's state, for code that calls them by
 * this name.
 */
object AppStateHolder {

    /**
     * [content] under a modal bottom sheet in [sheetState] listing the contact reasons of
     * [uiState] as single-choice rows: the entry whose label is the current selection is checked,
     * and a tapped row hands its reason to [onSelect].
     */
    @JvmStatic
    @Composable
    fun collectContactReason(
        sheetState: ModalBottomSheetState,
        uiState: ContactReasonUiState,
        onSelect: (Any?) -> Unit,
        content: @Composable () -> Unit,
    ) {
        val context = LocalContext.current
        ModalBottomSheetLayout(
            sheetContent = {
                LazyColumn {
                    items(uiState.entries.size) { index ->
                        val entry = uiState.entries[index]
                        val label = when (val text = entry.label.text) {
                            is ResourceText -> text.resolve(context)
                            is PlainText -> text.value
                            else -> text.toString()
                        }
                        ReasonRows.ReasonRow(
                            entry.reason, label, entry.label == uiState.currentSelection, onSelect, null,
                            currentComposer, 0,
                        )
                    }
                }
            },
            sheetState = sheetState,
            content = content,
        )
    }

    /** A result already holding [value]. */
    @JvmStatic
    fun forValue(value: Any?): app.tasks.PendingResult = com.google.android.gms.tasks.Tasks.forResult(value)

    /**
     * A button labelled [text] that calls [onClick], at least as large as [size]: filled in the
     * accent style, enabled unless [enabled] says otherwise, and shown as chosen when [selected].
     * For code that passes the composer itself: bits 16 and 32 of [defaults] leave [enabled] (true)
     * and [selected] (false) to their defaults; a null [modifier] means the default one.
     */
    @JvmStatic
    fun button(
        text: String,
        onClick: Function0<*>,
        modifier: Modifier?,
        size: ComponentSize,
        enabled: Boolean,
        selected: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val isEnabled = if (defaults and 16 != 0) true else enabled
        val isSelected = if (defaults and 32 != 0) false else selected
        val body: @Composable () -> Unit = {
            ButtonComposables.ClickableButton(
                text, { onClick() }, isEnabled, isSelected, size, AccentStyle.INSTANCE, modifier ?: Modifier,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
