/*
 * Serializable contact details where bookVisitsEnabled is required and phones, agencyId and
 * agencyUuid default to null when absent.
 */
package ad.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ContactsData(
    val phones: List<PhoneData>? = null,
    val bookVisitsEnabled: Boolean,
    val agencyId: Long? = null,
    val agencyUuid: String? = null
)
