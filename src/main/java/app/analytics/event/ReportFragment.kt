package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo
import app.search4.SearchEntrySource
import app.search4.SearchInfo

/**
 * The save modal of a search was opened, by the user or automatically, with the number of its
 * results.
 */
data class ReportFragment(
    val searchInfo: SearchInfo,
    val entrySource: SearchEntrySource,
    val resultNumber: Int,
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
