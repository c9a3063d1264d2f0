package chat

import chat.model.MessageStatus

/**
 * Delivery state of a chat message as the thread screen shows it: read by the other side, or
 * only sent (the server's "not read").
 */
typealias DeliveryStatus = MessageStatus
