/*
 * Deserializes one page of contacts, mapping the JSON keys "list" and "total" onto contacts and
 * totalContactsCount.
 */
package contact.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.contact.data.api.model.ContactResponse")
data class ContactResponse(
    @SerialName("list")
    val contacts: List<NetworkContact>,
    val offset: Int,
    val limit: Int,
    @SerialName("total")
    val totalContactsCount: Int,
)
