package app.settings.event

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Sent when the user picks another app language in the settings; [language] is reported as given.
 */
data class LanguageChangedEvent(
    val language: String,
    val entryPoint: EntryPoint = EntryPoint.Menu
) : HasInfo {

    override fun getInfo() = entryPoint
}
