package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Without a custom adapter or serializer this is a plain object of type and optional reason; the
 * thread-level converters also accept a bare type string.
 */
@Serializable
@KeepGsonModel
data class MessageThreadStatus(
    @SerializedName("type")
    val type: MessageThreadStatusType,
    @SerializedName("reason")
    val reason: String? = null
)
