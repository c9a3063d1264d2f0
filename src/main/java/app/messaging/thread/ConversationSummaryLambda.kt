/*
 * Builds the analytics payload for a messaging thread from its loaded messages: it takes the first
 * and last timestamp for each direction, counts attachment messages per direction, and reads the
 * total from the view model's arguments rather than from the list size.
 */
package app.messaging.thread

import chat.AttachmentMessage
import chat.ContentMessage
import app.analytics.events.MessagingThreadBaseEventData
import app.ads.model.Direction

fun buildConversationSummary(
    messages: List<ContentMessage>,
    extraCount: Int,
    viewModel: MessagingThreadDetailViewModel
): MessagingThreadBaseEventData {
    // Each date is null when no message has that direction; an all-outgoing list, for example,
    // leaves both incoming dates null.
    val firstIncomingDate = messages.firstOrNull { it.direction == Direction.INCOMING }?.timestamp
    val firstOutgoingDate = messages.firstOrNull { it.direction == Direction.OUTGOING }?.timestamp
    val lastIncomingDate = messages.lastOrNull { it.direction == Direction.INCOMING }?.timestamp
    val lastOutgoingDate = messages.lastOrNull { it.direction == Direction.OUTGOING }?.timestamp
    val incomingAttachmentCount = messages.count { it.direction == Direction.INCOMING && it is AttachmentMessage }
    val outgoingAttachmentCount = messages.count { it.direction == Direction.OUTGOING && it is AttachmentMessage }
    val outgoingTotalCount = outgoingAttachmentCount + extraCount
    val totalMessages = viewModel.args.messagesCount

    return MessagingThreadBaseEventData(
        totalMessages,
        lastIncomingDate,
        lastOutgoingDate,
        firstIncomingDate,
        firstOutgoingDate,
        incomingAttachmentCount,
        outgoingTotalCount
    )
}
