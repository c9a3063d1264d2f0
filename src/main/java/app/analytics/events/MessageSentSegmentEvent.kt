/*
 * Describes a sent message for analytics: its thread, attachment MIME types and thread-wide counts
 * in threadData.
 */
package app.analytics.events

import app.analytics2.EntryPoint
import app.label.HasInfo

data class MessageSentSegmentEvent(
    val entryPoint: EntryPoint?,
    val adId: String?,
    val agencyId: String? = null,
    val threadId: String,
    val hasAttachments: Boolean,
    val attachmentsMimeTypes: List<String>,
    val threadData: MessagingThreadBaseEventData
) : HasInfo {
    /**
     * Reports entryPoint, which may be null, as the event's info.
     */
    override fun getInfo(): EntryPoint? {
        return entryPoint
    }
}
