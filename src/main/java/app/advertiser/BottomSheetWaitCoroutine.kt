/*
 * Suspends on one call on the given sheet state, the same body as BottomSheetResumeCoroutine.
 */
package app.advertiser

import R.b
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BottomSheetWaitCoroutine(
    sheetState: ModalBottomSheetState
) {
    sheetState.b()
}
