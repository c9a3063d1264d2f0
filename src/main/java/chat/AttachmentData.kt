/*
 * Holds one chat attachment's id, thread, url, file name and MIME type.
 */
package chat

data class AttachmentData(
    val attachmentId: Long,
    val threadId: String,
    val url: String,
    val fileName: String,
    val mimeType: String
)
