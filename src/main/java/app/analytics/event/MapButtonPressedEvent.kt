package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * The map button of the search results was pressed.
 */
data class MapButtonPressedEvent(
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
