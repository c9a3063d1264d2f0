package app.messaging.thread

/** Kind of a row of the chat list, under the name used by the chat screen. */
typealias ChatItemContentType = app.messaging.chat.ChatItemType
