/*
 * Serializable integer id and name; serial name stays fixed if class moves.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.GeographyData.Municipality")
data class Municipality(
    val id: Int,
    val name: String
)
