package screens

import analytics.ScreenSource
import it.mivenia.android.flags.BottomSheetStatus

/**
 * The screen the search results show with the bottom sheet at [status]: the map while the sheet is
 * collapsed, the list otherwise.
 */
fun screenSourceOf(status: BottomSheetStatus?): ScreenSource =
    if (status == BottomSheetStatus.COLLAPSED) ScreenSource.SearchResultsMap else ScreenSource.SearchResultsListAllFilters

/** Where the save search screen is opened from, with the results' bottom sheet at [status]. */
fun saveSearchOriginOf(status: BottomSheetStatus?): ScreenSource = screenSourceOf(status)
