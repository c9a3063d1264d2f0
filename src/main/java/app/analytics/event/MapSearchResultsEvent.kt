package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo
import app.search4.SearchInfo

/**
 * A page of search results was shown on the map.
 */
data class MapSearchResultsEvent(
    val searchInfo: SearchInfo,
    val currentPage: Int,
    val resultNumber: Int,
    val totalPages: Int,
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
