/*
 * Models an analytics event for a language change, passing "User", "Changed" and "Language" to
 * AnalyticsEvent. Equality, hashing and toString cover only the selected language and the caller's
 * entry point; superclass state is not compared.
 */
package menu

import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasInfo

class UserLanguageChangedEvent(
    val selectedLanguage: String,
    override val entryPoint: EntryPoint,
) : AnalyticsEvent("User", "Changed", "Language"), HasInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLanguageChangedEvent) return false

        if (selectedLanguage != other.selectedLanguage) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedLanguage.hashCode()
        // Combines both compared fields with the factor 31, which keeps it consistent with equals.
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLanguageChangedEvent(selectedLanguage=$selectedLanguage, entryPoint=$entryPoint)"
    }
}
