package app.compose

import androidx.compose.runtime.Composer
import app.picker.PickerUiState
import it.mivenia.android.widget.picker.model.PickerElement
import pickerui.PickerComposables

/**
 * The picker shown as a dialog, for code that passes the composer itself: [state]'s title, its one
 * or two lists opened on their selected elements, and the confirm button (the picker's own text,
 * else the default one). Each pick goes to [onItemsSelected], the button to [onConfirmClick], both
 * with the two elements picked; the close button calls [onCancel]. [isLanguageChange] (the picker
 * was opened to change the app's language) keeps the dialog as it is: the confirmed language is
 * applied by the host.
 */
@Suppress("UNUSED_PARAMETER")
fun ConfirmDialogContent(
    state: PickerUiState,
    isLanguageChange: Boolean,
    onItemsSelected: (PickerElement, PickerElement) -> Unit,
    onConfirmClick: (PickerElement, PickerElement) -> Unit,
    onCancel: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    PickerComposables.PickerContent(
        state.title,
        onCancel,
        state.firstPickerState.items,
        state.secondPickerState.items,
        state.firstPickerState.selected,
        state.secondPickerState.selected,
        onItemsSelected,
        onConfirmClick,
        state.confirmButtonText,
        state.isLoading,
        state.isDoublePicker,
        0L,
        composer,
        changed,
        0,
        0,
    )
}
