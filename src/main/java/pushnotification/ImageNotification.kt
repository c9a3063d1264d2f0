/*
 * Serializable payload holding an optional image URL, decoded as null when the field is absent.
 */
package pushnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name identifies this type in encoded data, so changing it breaks decoding.
 */
@Serializable
@SerialName("it.mivenia.android.mobileservices.push.ImageNotification")
data class ImageNotification(
    val imageUrl: String? = null,
)
