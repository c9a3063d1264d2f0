package events

/**
 * What the analytics of a sent message tell about it: the thread, the kind of the other
 * participant, whether the user is an agency, how many messages went and with how many
 * attachments.
 */
data class SentMessageData(
    val threadId: String,
    val participantType: String?,
    val isAgencyUser: Boolean,
    val messagesCount: Int,
    val attachmentsCount: Int,
)
