/*
 * Maps each BottomSheetStatus to its matching sheet state object, and the when has no else branch,
 * so it covers every status.
 */
package search.results

import it.mivenia.android.flags.BottomSheetStatus

class BottomSheetStatusLambda : suspend (BottomSheetStatus) -> Any {

    override suspend fun invoke(status: BottomSheetStatus): Any {
        val sheetState = when (status) {
            BottomSheetStatus.HALF -> SheetHalf
            BottomSheetStatus.COLLAPSED -> SheetCollapsed
            BottomSheetStatus.EXPANDED -> SheetExpanded
        }
        return sheetState
    }
}
