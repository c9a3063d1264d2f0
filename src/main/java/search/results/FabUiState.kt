package search.results

import it.mivenia.android.flags.BottomSheetStatus

/**
 * The floating button that switches between the list and the map: [showsMap] while the list
 * covers the whole screen, so the button leads back to the map, and the list otherwise.
 */
data class FabUiState(val showsMap: Boolean) {

    companion object {

        /** The button with the bottom sheet at its default status. */
        val Default = of(BottomSheetStatus.BOTTOM_SHEET_STATUS_DEFAULT)

        /** The button for the bottom sheet at [status]. */
        fun of(status: BottomSheetStatus?): FabUiState = FabUiState(status == BottomSheetStatus.EXPANDED)
    }
}
