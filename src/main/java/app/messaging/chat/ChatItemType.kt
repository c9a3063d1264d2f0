package app.messaging.chat

/**
 * Kind of a row of the chat list, used as its content type.
 */
enum class ChatItemType {
    MESSAGE,
    UNREAD_SEPARATOR,
    DATE_SEPARATOR,
    TEMP_MESSAGES
}
