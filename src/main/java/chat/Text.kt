/*
 * Models a plain text content message: the shared ContentMessage fields plus an id and its text.
 */
package chat

import app.ads.model.Direction
import chat.model.MessageStatus
import java.util.Date

data class TextMessage(
    val id: Long,
    override val createdAt: Date,
    override val time: String,
    override val status: MessageStatus,
    override val direction: Direction,
    override val owner: MessageOwner,
    override val extra: MessageExtra,
    val text: String,
) : ContentMessage
