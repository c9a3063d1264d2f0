package search.results

import it.mivenia.android.flags.BottomSheetStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The view mode button's state for each status of the results sheet, as the results screen's button reads it. */
class SearchResultsStatusCollectorTest {

    @Test
    fun theListButtonShowsExtendedOverTheMapAndHidesOnceTheListIsFullyOpen() = runBlocking {
        assertEquals(SheetExpandedState(), SearchResultsStatusCollector()(BottomSheetStatus.COLLAPSED))
        assertEquals(NotificationPermissionRequest, SearchResultsStatusCollector()(BottomSheetStatus.EXPANDED))
    }
}
