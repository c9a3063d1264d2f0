package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * createdAt and updatedAt are required Longs; a missing key fails kotlinx.serialization decoding.
 */
@Serializable
@KeepGsonModel
data class SendMessageThread(
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("updatedAt")
    val updatedAt: Long
)
