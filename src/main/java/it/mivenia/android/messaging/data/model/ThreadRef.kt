package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * Model representing reference to single thread object in message request.
 */
@KeepGsonModel
@Serializable
data class ThreadRef(

    /** Thread id. */
    @SerializedName("id")
    val id: String
)
