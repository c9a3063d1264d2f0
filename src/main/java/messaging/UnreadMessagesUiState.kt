package messaging

/**
 * The unread messages notice above the conversations: how many conversations have unread
 * messages; the "mark all as read" action shows only while there is one.
 */
data class UnreadMessagesUiState(val unreadCount: Int = 0) {

    /** Whether any conversation has unread messages. */
    val hasUnread: Boolean
        get() = unreadCount > 0
}
