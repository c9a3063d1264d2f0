package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Both fields are non-null without defaults, so a response missing either key fails to decode.
 */
@Serializable
@KeepGsonModel
data class SendMessageResponse(
    @SerializedName("message")
    val message: Message,
    @SerializedName("thread")
    val thread: SendMessageThread
)
