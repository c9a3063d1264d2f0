/*
 * Pairs a message sender's nullable avatar string with its MessageType.
 */
package chat

import app.ads.model.MessageType

data class MessageOwner(
    val avatar: String?,
    val type: MessageType
)
