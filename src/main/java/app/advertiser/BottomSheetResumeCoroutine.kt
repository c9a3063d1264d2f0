/*
 * Suspends the caller on one call made on the given sheet state.
 */
package app.advertiser

import R.b
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.BottomSheetResumeCoroutine(
    sheetState: ModalBottomSheetState
) {
    sheetState.b()
}
