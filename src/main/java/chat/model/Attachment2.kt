package chat.model

/** A file attached to a chat message, under the name the mappers use. */
typealias Attachment2 = Attachment

/** Builds an attachment from the names the message mappers give its fields. */
fun Attachment2(id: Long, filename: String, mime: String, messageId: Long, threadId: String, url: String): Attachment =
    Attachment(id = id, fileName = filename, url = url, mimeType = mime, messageId = messageId, threadId = threadId)
