/*
 * Marks a home page load, carrying the fixed Home entry point and no other data.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

class HomePageLoadEvent : HasInfo {

    val entryPoint = EntryPoint.Home

    override fun getInfo(): EntryPoint = entryPoint

    /**
     * entryPoint never differs between instances, so any two instances are equal and hash the
     * same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomePageLoadEvent) return false

        return entryPoint == other.entryPoint
    }

    override fun hashCode(): Int {
        return entryPoint.hashCode()
    }

    override fun toString(): String {
        return "HomePageLoadEvent(entryPoint=$entryPoint)"
    }
}
