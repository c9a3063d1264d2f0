package search.results

import it.mivenia.android.flags.BottomSheetStatus

/**
 * The results list bottom sheet, at [status].
 */
data class BottomSheetUiState(val status: BottomSheetStatus) {

    companion object {

        /** The sheet at the status used when none is given. */
        val Default = BottomSheetUiState(BottomSheetStatus.BOTTOM_SHEET_STATUS_DEFAULT)

        /** The sheet at [status], or at the default one when [status] is null. */
        fun of(status: BottomSheetStatus?): BottomSheetUiState =
            if (status == null) Default else BottomSheetUiState(status)
    }
}
