package app.settings.event

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Sent when the user picks another country in the settings. The trackers report it as a country
 * change; [country] is the two-letter code of the chosen country.
 */
data class ErrorMessage(
    val country: String,
    val entryPoint: EntryPoint = EntryPoint.Menu
) : HasInfo {

    override fun getInfo() = entryPoint
}
