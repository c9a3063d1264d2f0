package lead

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * source, fullName and email have no default, so decoding fails without them; null defaults let
 * other fields be left out.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.lead.SendLeadPropertyRequest")
data class SendLeadPropertyRequest(
    val agencyId: Long? = null,
    val estateId: Long? = null,
    val message: String? = null,
    val source: String,
    val fullName: String,
    val email: String,
    val phoneNumber: String? = null,
    // Always sent and expected, even though it defaults to true
    @Required
    val privacy: Boolean = true,
    val visitRequest: VisitRequest? = null,
    val telreTroRequest: TelreTroRequest? = null
)
