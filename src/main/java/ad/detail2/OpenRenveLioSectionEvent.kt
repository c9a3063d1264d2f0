/*
 * Wraps a nullable entry point for opening the RenveLio section, and compares and hashes instances
 * by that value alone.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

class OpenRenveLioSectionEvent(val entryPoint: EntryPoint?): HasInfo{
    override fun getInfo() = entryPoint
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenRenveLioSectionEvent) return false

        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // A null entryPoint hashes to 0, so it equals only other null-entryPoint instances and
        // shares their hash.
        return entryPoint?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OpenRenveLioSectionEvent(entryPoint=$entryPoint)"
    }

}
