package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Represent the internal reference data to a [Message]
 *
 * @param id id of the message.
 */
@Serializable
@KeepGsonModel
data class MessageRef(
    @SerializedName("id")
    val id: Long
)
