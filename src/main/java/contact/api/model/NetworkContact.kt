/*
 * One contacted ad; contactDate reads the "contactedAt" key and, being @Contextual, needs a Date
 * serializer registered in the serializers module.
 */
package contact.api.model

import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.contact.data.api.model.NetworkContact")
data class NetworkContact(
    val adId: Long,
    val threadId: String? = null,
    @SerialName("contactedAt")
    @Contextual val contactDate: Date,
)
