package app.advertiser

import R.I0_2
import R.b
import kotlinx.coroutines.CoroutineScope

/**
 * Makes the same sheet call as the wait variant.
 */
suspend fun CoroutineScope.BottomSheetResumeCoroutine(
    sheetState: I0_2
) {
    sheetState.b()
}
