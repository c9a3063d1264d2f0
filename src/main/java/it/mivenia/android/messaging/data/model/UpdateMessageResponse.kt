package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Response to a message update, carrying the message uuid and the last read timestamp.
 */
@KeepGsonModel
@Serializable
data class UpdateMessageResponse(

    /** Updated message id. */
    @SerializedName("uuid")
    val uuid: String,

    /** Last read timestamp. */
    @SerializedName("lastRead")
    val lastRead: Long
)
