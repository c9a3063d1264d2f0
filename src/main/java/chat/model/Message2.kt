package chat.model

/**
 * A chat message as the thread screen pages and maps it.
 */
typealias Message2 = Message
