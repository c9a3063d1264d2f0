/*
 * Picks the next value for a modal bottom sheet from its current value and from which values
 * appear as keys in a map held by the state. It then applies that value through a static call on
 * ModalBottomSheetState. A call on the focus manager always runs first.
 */
package app.advertiser

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BottomSheetStateCoroutine(
    controller: FocusManager,
    sheetState: ModalBottomSheetState
) {
    controller.a()
    val hasExpandedState = (sheetState.a.d().a as Map<*, *>).containsKey(ModalBottomSheetValue.Expanded)
    // From hidden, open at half height when the sheet supports it; otherwise expand if possible.
    val targetValue: ModalBottomSheetValue = when (sheetState.a.g.value as ModalBottomSheetValue) {
        ModalBottomSheetValue.Hidden -> {
            if ((sheetState.a.d().a as Map<*, *>).containsKey(ModalBottomSheetValue.HalfExpanded)) {
                ModalBottomSheetValue.HalfExpanded
            } else {
                ModalBottomSheetValue.Expanded
            }
        }
        else -> {
            // From any non-hidden value, such as HalfExpanded, the sheet goes to Expanded when
            // that key is present, and otherwise back to Hidden.
            if (hasExpandedState) {
                ModalBottomSheetValue.Expanded
            } else {
                ModalBottomSheetValue.Hidden
            }
        }
    }
    ModalBottomSheetState.a(sheetState, targetValue)
}
