package chat

import app.ads.model.Direction
import chat.model.MessageStatus
import java.util.Date

/**
 * A message shown in the chat list: when it was written (also as display text), its read state,
 * who sent it, whether it came in or went out, and its layout flags.
 */
interface ChatEntry : ChatItem, items.MessageItem {
    val createdAt: Date
    val time: String
    val status: MessageStatus
    val owner: MessageOwner
    val direction: Direction
    val extra: MessageExtra
    /** Same as [extra], the display flags (avatar, status, time) of this entry. */
    val flags: MessageExtra get() = extra
}
