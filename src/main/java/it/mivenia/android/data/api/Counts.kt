package it.mivenia.android.data.api

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Informations about *count*.
 *
 * @param total total number of registered *counts*.
 */
@Serializable
@KeepGsonModel
data class Counts(
    @SerializedName("found") @SerialName("found") val total: Int
)
