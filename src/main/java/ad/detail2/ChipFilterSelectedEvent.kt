/*
 * Immutable analytics record of a filter chip choice, with search context and the chip's position
 * and name.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.search4.SearchInfo

data class ChipFilterSelectedEvent(
    val searchInfo: SearchInfo,
    val position: Int,
    val filterName: String,
    val entryPoint: EntryPoint?,
) : HasInfo, AnalyticsLoggable {
    override fun getInfo() = entryPoint
}
