/*
 * Describes a phone number with an optional type. The number is stored under the key "num" for
 * both libraries, and type defaults to null.
 */
package it.mivenia.android.messaging.data.model

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@KeepGsonModel
data class Phone(
    @SerialName("num")
    @SerializedName("num")
    val number: String,
    @SerializedName("type")
    val type: String? = null
)
