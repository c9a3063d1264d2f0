package events

import analytics.SendQueue
import app.label.AnalyticsLoggable

/**
 * A text message was sent in the thread [threadId] (about the ad [adId]), with [unreadCount]
 * messages unread; [sendQueue] is the entry point the thread was opened from.
 */
data class MessageSentEvent(
    val sendQueue: SendQueue,
    val adId: String?,
    val threadId: String,
    val unreadCount: Int,
    val message: SentMessageData,
) : AnalyticsLoggable
