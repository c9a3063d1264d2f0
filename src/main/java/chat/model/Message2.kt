package chat.model

/**
 * A chat message as the thread screen pages and maps it.
 */
typealias Message2 = Message

/**
 * Builds a chat message from the names the message mappers give its fields; [createdAt] becomes
 * the message timestamp.
 */
fun Message2(
    id: Long,
    direction: app.ads.model.Direction,
    text: String,
    createdAt: Long,
    status: MessageStatus,
    attachments: List<Attachment>,
    data: Data?,
): Message = Message(
    id = id,
    direction = direction,
    text = text,
    timestamp = createdAt,
    status = status,
    attachments = ArrayList(attachments),
    data = data,
)
