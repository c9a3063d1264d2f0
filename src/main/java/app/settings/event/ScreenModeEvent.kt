package app.settings.event

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Sent when the user picks a screen mode (light, dark or system) in the settings; [screenMode] is
 * reported as given.
 */
data class ScreenModeEvent(
    val screenMode: String,
    val entryPoint: EntryPoint = EntryPoint.Menu
) : HasInfo {

    override fun getInfo() = entryPoint
}
