/*
 * A route to the messages screen, named "MessagesFragment" for the AdIdRange base. It holds an
 * optional thread id and entry point, and both fields decide equality and hash.
 */
package app.main

import app.analytics2.EntryPoint
import app.analytics.event.AdIdRange

class MessagesRoute(
    val threadId: String?,
    val entryPoint: EntryPoint?
) : AdIdRange("MessagesFragment") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesRoute) return false
        if (threadId != other.threadId) return false
        if (entryPoint != other.entryPoint) return false
        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a null String? returns 0, so a null thread id hashes the same way a
        // null entry point does.
        var result = threadId.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Messages(threadId=$threadId, entryPoint=$entryPoint)"
}
