package app.messaging.thread

import chat.ContentMessage
import chat.MessageExtra
import chat.MessageOwner

/*
 * The parts of a chat message that its bubble shows, under the names the bubble reads them by:
 * the caption under the bubble is the time the message was written, shown when the layout flags
 * ask for the time, and the avatar beside it is the sender's.
 */

/** The caption under the bubble: the time the message was written, as display text. */
internal val ContentMessage.text: String
    get() = this.time

/** Whether the caption (the time) is shown under the bubble. */
internal val MessageExtra.showText: Boolean
    get() = this.showTime

/** Who sent the message, whose avatar is shown beside the bubble. */
internal val ContentMessage.sender: MessageOwner
    get() = this.owner

/** The sender's name, from which the avatar draws its initials; the chat knows none for a message. */
internal val MessageOwner.name: String?
    get() = null

/** The address of the sender's avatar image; null when the sender has none. */
internal val MessageOwner.imageUrl: String?
    get() = this.avatar

/** The images of an image message, in the order they were sent. */
internal val chat.ImageMessage.images: List<chat.AttachmentData>
    get() = this.attachmentsList
