/*
 * Attachment state that carries the file name shown on the chip.
 */
package app.feedback

data class FileAttachment(val fileName: String) : AttachmentState {

    override fun toString(): String = "FileAttached(fileName=" + fileName + ")"
}
