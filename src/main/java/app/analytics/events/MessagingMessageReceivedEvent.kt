/*
 * Describes a received message for analytics, with the thread's unread count, attachment MIME
 * types and thread-wide data.
 */
package app.analytics.events

import app.analytics2.EntryPoint
import app.label.HasInfo

data class MessagingMessageReceivedEvent(
    val entryPoint: EntryPoint?,
    val adId: String?,
    val agencyId: String? = null,
    val threadId: String,
    val unreadMessagesCount: Int,
    val hasAttachments: Boolean,
    val attachmentsMimeTypes: List<String>,
    val threadData: MessagingThreadBaseEventData
) : HasInfo {
    /**
     * Exposes the nullable entryPoint as the event's info.
     */
    override fun getInfo(): EntryPoint? {
        return entryPoint
    }
}
