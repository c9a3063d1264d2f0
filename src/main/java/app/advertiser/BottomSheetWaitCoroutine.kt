package app.advertiser

import R.I0_2
import R.b
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until the sheet call returns.
 */
suspend fun CoroutineScope.BottomSheetWaitCoroutine(
    sheetState: I0_2
) {
    sheetState.b()
}
