/*
 * Models an attachment message holding a list of AttachmentData rather than one, plus an id and
 * the shared AttachmentMessage fields.
 */
package chat

import app.ads.model.Direction
import chat.model.MessageStatus
import java.util.Date

data class ImageMessage(
    val id: Long,
    override val createdAt: Date,
    override val time: String,
    override val status: MessageStatus,
    override val direction: Direction,
    override val owner: MessageOwner,
    override val extra: MessageExtra,
    val attachmentsList: List<AttachmentData>
) : AttachmentMessage
