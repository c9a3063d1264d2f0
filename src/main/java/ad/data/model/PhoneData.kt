/*
 * Serializable phone entry whose number maps to the key num, with an optional type.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneData(
    @SerialName("num") val number: String,
    val type:   String? = null
)
