/*
 * One chat message with its direction, status, attachments and optional payload;
 * isFirstUnreadMessage is mutable and defaults to false.
 */
package chat.model

import app.ads.model.Direction

data class Message(
    val id: Long,
    val direction: Direction,
    val text: String,
    val timestamp: Long,
    val status: MessageStatus,
    val attachments: ArrayList<Attachment>,
    val data: Data?,
    var isFirstUnreadMessage: Boolean = false
)
