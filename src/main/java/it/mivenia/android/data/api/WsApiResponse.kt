package it.mivenia.android.data.api

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wrapper of Web Services responses.
 *
 * @param T generic of data to parse from JSON.
 */
@Serializable
@KeepGsonModel
data class WsApiResponse<T>(
    /**
     * Message of the response.
     */
    @SerializedName("message")
    val message: String? = null,

    /**
     * Consumed data.
     */
    @SerializedName("results")
    val results: T? = null,

    /**
     * Some info about counts.
     */
    @SerialName("counts")
    @SerializedName("counts")
    val count: Counts? = null
)
