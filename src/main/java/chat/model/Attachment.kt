/*
 * Describes one chat file attachment and the message and thread it belongs to.
 */
package chat.model

data class Attachment(
    val id: Long,
    val fileName: String,
    val url: String,
    val mimeType: String,
    val messageId: Long,
    val threadId: String
)
