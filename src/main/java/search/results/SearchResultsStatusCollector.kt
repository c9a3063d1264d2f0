package search.results

import it.mivenia.android.flags.BottomSheetStatus

// Maps the bottom sheet status to the view mode button state.
class SearchResultsStatusCollector : suspend (BottomSheetStatus) -> Any {
    /**
     * Only EXPANDED maps to the expanded button state; every other status, collapsed included,
     * gives the other state.
     */
    override suspend fun invoke(status: BottomSheetStatus): Any = if (status == BottomSheetStatus.EXPANDED)
        SheetExpandedState()
    else
        NotificationPermissionRequest
}
