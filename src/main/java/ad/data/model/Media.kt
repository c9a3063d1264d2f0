/*
 * Serializable media holder whose three fields are nullable and default to null, so each may be
 * absent.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.Media")
data class Media(
    val placeholder: String? = null,
    val images: List<MediaImage>? = null,
    val floorPlans: List<MediaImage>? = null
)
