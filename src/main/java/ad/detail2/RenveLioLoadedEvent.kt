/*
 * Describes a loaded RenveLio page by sort criteria, sort order, availability filter and page
 * number, all of which take part in equality and hashing.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Event for a loaded saved-ads page; its entry point is always RenveLio, not a constructor field.
 */
class RenveLioLoadedEvent(
    val sortCriteria: String?,
    val sortOrder: String?,
    val selectedAvailability: String,
    val currentPage: Int
) : HasInfo {
    override fun getInfo(): EntryPoint = EntryPoint.RenveLio

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RenveLioLoadedEvent) return false

        if (sortCriteria != other.sortCriteria) return false
        if (sortOrder != other.sortOrder) return false
        if (selectedAvailability != other.selectedAvailability) return false
        return currentPage == other.currentPage
    }

    override fun hashCode(): Int {
        // Null sort fields hash as 0. With both null, the first two steps leave result at 0, so
        // the hash effectively starts from selectedAvailability.
        var result = sortCriteria?.hashCode() ?: 0
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + selectedAvailability.hashCode()
        result = 31 * result + currentPage
        // This is the same constant on every event, so it shifts every hash alike without changing
        // which events collide.
        result = 31 * result + EntryPoint.RenveLio.hashCode()
        return result
    }

    override fun toString(): String {
        return "RenveLioLoadedEvent(sortCriteria=$sortCriteria, sortOrder=$sortOrder, selectedAvailability=$selectedAvailability, currentPage=$currentPage, entryPoint=${EntryPoint.RenveLio})"
    }
}
