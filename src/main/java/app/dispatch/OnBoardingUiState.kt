/*
 * Screen state holding the pager state and the progress dialog state together.
 */
package app.dispatch

internal data class OnBoarding(
    val pagerUiState: PagerUiState,
    val progressDialogUiState: LongRecord,
) : ScreenState
