package chat

/**
 * An entry of the chat list; same as [ChatItem].
 */
typealias ChatListItem = ChatItem
