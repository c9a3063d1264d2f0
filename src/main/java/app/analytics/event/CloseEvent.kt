package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo
import app.search4.SearchInfo

/**
 * The edit modal of a search was opened, with the number of its results.
 */
data class CloseEvent(
    val searchInfo: SearchInfo,
    val resultNumber: Int,
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
