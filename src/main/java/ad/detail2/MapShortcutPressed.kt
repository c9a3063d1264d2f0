/*
 * Event for pressing a map shortcut, holding the SearchInfo and a SearchCallback; only entryPoint
 * is returned by a getter.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.analytics2.SearchCallback
import app.label.AnalyticsLoggable
import app.label.HasInfo
import app.search4.SearchInfo

data class MapShortcutPressed(
    val searchInfo: SearchInfo,
    val mapShortcutEntryPoint: SearchCallback,
    val entryPoint: EntryPoint = EntryPoint.SearchResultsMap,
) : HasInfo, AnalyticsLoggable {
    override fun getInfo() = entryPoint
}
