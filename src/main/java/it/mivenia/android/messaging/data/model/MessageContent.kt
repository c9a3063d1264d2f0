package it.mivenia.android.messaging.data.model

import android.annotation.SuppressLint
import android.net.Uri
import it.mivenia.android.annotations.minification.KeepGsonModel
import pm.MediaType

/**
 * Represent the message content.
 *
 * @property content content of the message.
 * @param attachments attachments list.
 * @param source source of the message.
 */
@KeepGsonModel
data class MessageContent(
    val content: Content,
    val attachments: List<Attachment>,
    val source: Source
) {
    /**
     * Represent the content of the message.
     *
     * @param textPlain text plain of the message.
     * @param textHtml html text.
     */
    @KeepGsonModel
    data class Content(
        val textPlain: String,
        val textHtml: String,
        private val raw: String = ""
    )
    /**
     * Represent the attachment content of the message.
     *
     * @param uri uri of the file.
     * @param contentType type of content.
     * @param fileName filename of the file.
     * @param size size of the file.
     */
    @SuppressLint("GsonModelSafeForMinification")
    @KeepGsonModel
    data class Attachment(
        val uri: Uri,
        val contentType: MediaType,
        val fileName: String,
        val size: Long
    )
    /**
     * Represent the source of the message.
     *
     * @param medium medium of the message (default: "android").
     */
    @KeepGsonModel
    data class Source(
        val medium: String = "android"
    )
}
