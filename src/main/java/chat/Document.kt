/*
 * Models a chat message carrying one document attachment, overriding the AttachmentMessage fields
 * and adding an id.
 */
package chat

import app.ads.model.Direction
import chat.model.MessageStatus
import java.util.Date

/**
 * Holds exactly one AttachmentData, unlike ImageMessage's list.
 */
data class DocumentMessage(
    val id: Long,
    override val createdAt: Date,
    override val time: String,
    override val status: MessageStatus,
    override val owner: MessageOwner,
    override val direction: Direction,
    override val extra: MessageExtra,
    val attachment: AttachmentData,
) : AttachmentMessage {
    /** The document's file name, the text its bubble shows. */
    val text: String get() = attachment.fileName
}
