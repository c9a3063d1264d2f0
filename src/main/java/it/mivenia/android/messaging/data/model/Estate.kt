package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable

/**
 * All three fields default to null, so a missing or partial estate object still deserializes.
 */
@KeepGsonModel
@Serializable
data class Estate(
    @SerializedName("id") val id: String? = null,
    @SerializedName("ref") val ref: String? = null,
    @SerializedName("url") val url: String? = null
)
