package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Attachment element of the [Message].
 *
 * @param id attachment ID.
 * @param fileName filename of the file attached.
 * @param url url of the file attached.
 * @param mimeType mime type in text representation (ex: application/pdf).
 * @param messageRef reference to the [MessageRef].
 * @param threadRef reference to the [ThreadRef].
 */
@Serializable
@KeepGsonModel
data class MessageAttachment(
    @SerializedName("id")
    val id: Long,
    @SerialName("filename")
    @SerializedName("filename")
    val fileName: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("mimeType")
    val mimeType: String,
    @SerialName("message")
    @SerializedName("message")
    val messageRef: MessageRef,
    @SerialName("thread")
    @SerializedName("thread")
    val threadRef: ThreadRef
)
