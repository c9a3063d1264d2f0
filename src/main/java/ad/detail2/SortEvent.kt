package ad.detail2

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.search4.SearchInfo

/**
 * A sort order applied to the search results: the search it was applied to, the position of the
 * sort chip among the filter chips (-1 when the chip is not shown) and the chosen sort value.
 */
data class SortEvent(
    val searchInfo: SearchInfo,
    val position: Int,
    val sortValue: String,
    val entryPoint: EntryPoint?,
) : HasInfo, AnalyticsLoggable {
    override fun getInfo() = entryPoint
}
