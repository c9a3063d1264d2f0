package search.results

import it.mivenia.android.flags.BottomSheetStatus

// Maps the bottom sheet status to the view mode button state.
class SearchResultsStatusCollector : suspend (BottomSheetStatus) -> Any {
    /**
     * Only EXPANDED hides the button; every other status, collapsed included, shows it extended.
     */
    override suspend fun invoke(status: BottomSheetStatus): Any = if (status == BottomSheetStatus.EXPANDED)
        NotificationPermissionRequest
    else
        SheetExpandedState()
}
