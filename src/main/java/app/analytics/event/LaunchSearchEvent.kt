package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo
import app.search4.SearchInfo

/**
 * A search was launched, with its metadata.
 */
data class LaunchSearchEvent(
    val searchInfo: SearchInfo,
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
