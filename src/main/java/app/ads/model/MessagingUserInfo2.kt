package app.ads.model

/**
 * The messaging account of the signed-in user: its messaging id and how many messages are unread.
 */
data class MessagingUserInfo2(
    val userId: String,
    val messagesUnread: Int,
)
