package chat

/**
 * An entry of the chat list; same as [ChatItem].
 */
typealias FiltersListState = ChatItem
