package items

/**
 * An item of a messaging thread's message list: a message ([chat.ChatEntry]), or the quick replies
 * offered under the last message.
 */
interface MessageItem

/** Quick replies offered in a thread; choosing one sends its text as a message. */
sealed interface QuickReplyItem : MessageItem

/** One quick reply: the text it sends. */
data class QuickReply(val text: String)

/** A single quick reply. */
data class SingleQuickReplyItem(val reply: QuickReply) : QuickReplyItem

/** A group of quick replies shown together. */
data class MultipleQuickReplyItem(val replies: List<QuickReply>) : QuickReplyItem
