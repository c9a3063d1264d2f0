/*
 * Serializable lead request carrying contact details and source, plus optional estate, property,
 * message and phone values.
 */
package agency.data.model

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendLeadAgencyRequest(
    val estateId: Long? = null,
    val message: String? = null,
    val source: String,
    @SerialName("name") val fullName: String,
    val email: String,
    val phoneNumber: String? = null,
    @Required private val privacy: Boolean = true,
    val propertyId: Long? = null,
)
