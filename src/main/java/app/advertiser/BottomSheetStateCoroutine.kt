package app.advertiser

import R.I0_2
import R.J0_2
import kotlinx.coroutines.CoroutineScope
import l0.g_2

/**
 * Toggles the sheet: from hidden it opens, otherwise it expands or hides.
 */
suspend fun CoroutineScope.BottomSheetStateCoroutine(
    controller: g_2,
    sheetState: I0_2
) {
    // Runs before the target is chosen, so the anchor lookups below see the sheet's current
    // states.
    controller.a()
    val hasExpandedState = (sheetState.a.d().a as Map<*, *>).containsKey(J0_2.Expanded)
    // From hidden, open at half height when the sheet supports it; otherwise expand if possible.
    val targetValue: J0_2 = when (sheetState.a.g.value as J0_2) {
        J0_2.Hidden -> {
            if ((sheetState.a.d().a as Map<*, *>).containsKey(J0_2.HalfExpanded)) {
                J0_2.HalfExpanded
            } else {
                J0_2.Expanded
            }
        }
        else -> {
            // Already visible: go to full height if that anchor exists, otherwise close the sheet.
            if (hasExpandedState) {
                J0_2.Expanded
            } else {
                J0_2.Hidden
            }
        }
    }
    I0_2.a(sheetState, targetValue)
}
