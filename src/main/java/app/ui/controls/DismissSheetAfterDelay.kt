/*
 * Suspends for one second, then dismisses the sheet even if its state is already saved.
 */
package app.ui.controls

import kotlinx.coroutines.delay

internal suspend fun dismissSheetAfterDelay(sheet: FeedbackBottomSheet) {
    delay(1000)
    sheet.dismissAllowingStateLoss()
}
