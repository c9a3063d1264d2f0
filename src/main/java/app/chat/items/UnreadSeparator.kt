package app.chat.items

/**
 * Marks, inside a [chat.Separators] row, where the messages the user has not read yet begin.
 */
data object UnreadSeparator
