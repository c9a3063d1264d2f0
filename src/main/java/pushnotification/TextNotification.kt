/*
 * Serializable text payload; title and body have no defaults, so decoding fails when either is
 * missing.
 */
package pushnotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.mobileservices.push.TextNotification")
data class TextNotification(
    val title: String,
    val body: String,
)
