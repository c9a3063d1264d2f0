/*
 * Marks a tap on saved searches. It passes fixed category, action and label texts to
 * AnalyticsEvent and keeps the entry point as its only own state.
 */
package app.search4

import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasInfo

class SavedSearchesClickedEvent(override val entryPoint: EntryPoint?) : AnalyticsEvent("Favorites", "Clicked", "Saved Searches"), HasInfo {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SavedSearchesClickedEvent) return false

        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // A null entry point hashes to 0.
        return entryPoint?.hashCode() ?: 0
    }

    override fun getInfo(): EntryPoint? {
        return entryPoint
    }

    override fun toString(): String {
        return "SavedSearchesClickedEvent(entryPoint=$entryPoint)"
    }
}
