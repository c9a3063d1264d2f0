package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Represents a message thread.
 */
@Serializable
@KeepGsonModel
data class MessageThread(
    /**
     * The id of the message thread.
     */
    @SerializedName("id")
    val id: String,

    /**
     * The timestamp of the message thread creation.
     */
    @SerializedName("createdAt")
    val createdAt: Long,

    /**
     * The timestamp of the message thread update.
     */
    @SerializedName("updatedAt")
    val updatedAt: Long,

    /**
     * The status of the message thread.
     */
    @SerializedName("status")
    @JsonAdapter(MessageThreadStatusAdapterFactory::class)
    @Serializable(with = MessageThreadStatusSerializer::class)
    val status: MessageThreadStatus,

    /**
     * A list of the participants to the message thread.
     */
    @SerializedName("participants")
    val participants: List<MessageThreadParticipant>,

    /**
     * A list of messages on the message thread.
     */
    @SerializedName("messages")
    val messages: List<Message>,

    /**
     * The ad of the message thread.
     */
    @SerializedName("ad")
    val ad: AdInfo? = null,

    /**
     * The unread count of the message thread.
     */
    @SerializedName("unread")
    val unread: Int,

    /**
     * The total count of the message thread.
     */
    @SerializedName("total")
    val total: Int,

    /**
     * The phone number of the message thread.
     */
    @SerializedName("phone")
    val phone: String? = null,
)
