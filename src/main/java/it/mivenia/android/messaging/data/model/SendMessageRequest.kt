/*
 * Carries the Gson-mapped payload for sending a message: sender, content, thread and recipients,
 * with source defaulting to "android". It has no kotlinx.serialization support and types its
 * content as MessageContent.
 */
package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
data class SendMessageRequest(
    @SerializedName("from")
    val from: UserId,
    @SerializedName("message")
    val message: MessageContent,
    @SerializedName("source")
    val source: String = "android",
    @SerializedName("thread")
    val thread: ThreadRef,
    @SerializedName("to")
    val to: List<UserId>
)
