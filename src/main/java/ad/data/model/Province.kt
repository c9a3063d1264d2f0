/*
 * Unlike Galroren, Microzone and Municipality, this id is a String, not Int.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.GeographyData.Province")
data class Province(
    val id: String,
    val name: String
)
