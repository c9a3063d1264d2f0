package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * The back button was pressed.
 */
data class BackPressedEvent(
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
