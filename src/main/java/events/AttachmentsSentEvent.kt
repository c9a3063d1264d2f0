package events

import analytics.SendQueue
import app.label.AnalyticsLoggable

/**
 * Attachments were sent in the thread [threadId] (about the ad [adId]); [attachmentTypes] are
 * their media types.
 */
data class AttachmentsSentEvent(
    val sendQueue: SendQueue,
    val adId: String?,
    val threadId: String,
    val hasAttachments: Boolean,
    val attachmentTypes: List<String>,
    val message: SentMessageData,
) : AnalyticsLoggable
