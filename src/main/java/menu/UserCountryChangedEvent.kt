/*
 * Models an analytics event for a user's country change, passing the fixed strings "User",
 * "Changed" and "Country" to AnalyticsEvent. Equality and hashing use only the country code and
 * the entry point, and nothing held by the superclass.
 */
package menu

import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasInfo

class UserCountryChangedEvent(
    val selectedCountryCode: String,
    override val entryPoint: EntryPoint,
) : AnalyticsEvent("User", "Changed", "Country"), HasInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCountryChangedEvent) return false

        if (selectedCountryCode != other.selectedCountryCode) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedCountryCode.hashCode()
        // Hashes the same two fields that equals compares, with the factor 31.
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserCountryChangedEvent(selectedCountryCode=$selectedCountryCode, entryPoint=$entryPoint)"
    }
}
