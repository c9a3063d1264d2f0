package app.main

import app.analytics2.EntryPoint
import app.analytics.event.AdIdRange

/**
 * The screen key for the messages page, named "MessagesFragment". fragmentKeyOf builds it from a
 * MessagesPage's args and extra, and both fields decide equality.
 */
class MessagesTab(
    val threadId: String?,
    val entryPoint: EntryPoint?
) : AdIdRange("MessagesFragment") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagesTab) return false
        if (threadId != other.threadId) return false
        if (entryPoint != other.entryPoint) return false
        return true
    }

    override fun hashCode(): Int {
        // A null thread id hashes as 0, through Kotlin's nullable hashCode extension.
        var result = threadId.hashCode()
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Messages(threadId=$threadId, entryPoint=$entryPoint)"
}
