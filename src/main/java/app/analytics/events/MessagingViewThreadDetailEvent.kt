/*
 * Describes opening a thread's detail for analytics, with its unread count and thread-wide data.
 */
package app.analytics.events

import app.analytics2.EntryPoint
import app.label.HasInfo

data class MessagingViewThreadDetailEvent(
    val entryPoint: EntryPoint?,
    val adId: String?,
    val agencyId: String? = null,
    val threadId: String,
    val unreadMessagesCount: Int,
    val threadData: MessagingThreadBaseEventData
) : HasInfo {
    /**
     * Returns entryPoint, possibly null, as the event's info.
     */
    override fun getInfo(): EntryPoint? {
        return entryPoint
    }
}
