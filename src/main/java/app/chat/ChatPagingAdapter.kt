package app.chat

import chat.ChatListItem

/**
 * The loaded rows of a chat, in list order, as the chat list reads them by position.
 */
class ChatPagingAdapter(private val items: List<ChatListItem?>) {
    /** The row at [position], or null when that position is not loaded. */
    fun getItemAt(position: Int): ChatListItem? = items.getOrNull(position)
}
