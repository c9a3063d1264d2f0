package events

import analytics.SendQueue
import app.label.AnalyticsLoggable

/**
 * Messages were sent in the thread [threadId] (about the ad [adId]) from the quick replies
 * offered ([hasQuickReplies], with their texts [quickReplies]).
 */
data class QuickReplySentEvent(
    val sendQueue: SendQueue,
    val adId: String?,
    val threadId: String,
    val unreadCount: Int,
    val hasQuickReplies: Boolean,
    val quickReplies: List<String>,
    val message: SentMessageData,
) : AnalyticsLoggable
