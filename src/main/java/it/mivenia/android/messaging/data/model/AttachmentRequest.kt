package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents an attachment in a http request to the messaging system.
 *
 * @property meta    The attachment metadata.
 * @property payload The payload.
 */
@Serializable
@KeepGsonModel
data class AttachmentRequest(
    @SerializedName("meta")
    val meta: Meta,

    @SerializedName("payload")
    val payload: String
) {
    /**
     * The meta object for the attachment request.
     *
     * @property contentTransferEncoding The encoding content format.
     * @property contentType             The content type format.
     * @property filename                The filename of the attachment.
     * @property size                    The file size.
     */
    @Serializable
    @KeepGsonModel
    data class Meta(
        @SerializedName("content_transfer_encoding")
        @SerialName("content_transfer_encoding")
        val contentTransferEncoding: String = "base64",

        @SerializedName("content_type")
        @SerialName("content_type")
        val contentType: String,

        @SerializedName("filename")
        val filename: String,

        @SerializedName("size")
        val size: String
    )
}
