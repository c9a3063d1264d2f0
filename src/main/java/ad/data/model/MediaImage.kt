/*
 * Serializable image entry in which sd and hd are required and label is optional.
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.ad.data.model.Media.Image")
data class MediaImage(
    val sd: String,
    val hd: String,
    val label: String? = null
) {
    /**
     * Prints the short name Image instead of MediaImage.
     */
    override fun toString(): String = "Image(sd=$sd, hd=$hd, label=$label)"
}
