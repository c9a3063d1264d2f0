package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Message entity.
 *
 * @param id message ID.
 * @param author message author.
 * @param textPlain plain text.
 * @param textHtml HTML text.
 * @param createdAt creation timestamp.
 * @param status status of the message.
 * @param attachments attachments files.
 * @param data reference data (optional).
 */
@Serializable
@KeepGsonModel
data class Message(
    @SerializedName("id")
    val id: Long,
    @SerializedName("author")
    val author: String,
    @SerializedName("textPlain")
    val textPlain: String? = null,
    @SerializedName("textHtml")
    val textHtml: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("status")
    val status: MessageStatus,
    @SerializedName("attachments")
    val attachments: List<MessageAttachment>,
    @SerializedName("data")
    val data: Data? = null
)
