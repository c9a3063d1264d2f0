package chat.model

/** A file attached to a chat message, under the name the mappers use. */
typealias Attachment2 = Attachment
