package screenstate

/**
 * What the chat screen shows at one moment, kept to be shown again while the thread reloads: the
 * thread's [title], the text of its [lastMessage] (null when it has none yet) and how many
 * messages are still unread ([unreadCount]).
 */
data class ChatScreenSnapshot(
    val title: String,
    val lastMessage: String? = null,
    val unreadCount: Int = 0,
)
