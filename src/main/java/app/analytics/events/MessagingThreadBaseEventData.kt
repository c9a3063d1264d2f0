/*
 * Holds a thread's message and attachment counts and its first and last send and receive times;
 * any time may be null.
 */
package app.analytics.events

import java.util.Date

data class MessagingThreadBaseEventData(
    val messagesCount: Int,
    val lastMessageReceivedAt: Date?,
    val lastMessageSentAt: Date?,
    val firstMessageReceivedAt: Date?,
    val firstMessageSentAt: Date?,
    val agencyAttachmentsCount: Int,
    val userAttachmentsCount: Int
)
