package lead

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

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
) {
    /**
     * Built by the hand-written serializer; [seenFields] is the mask of the elements it read, and
     * a missing source, name, email or privacy fails with a missing-field exception.
     */
    constructor(
        seenFields: Int,
        agencyId: Long?,
        estateId: Long?,
        message: String?,
        source: String,
        fullName: String,
        email: String,
        phoneNumber: String?,
        privacy: Boolean,
        visitRequest: VisitRequest?,
        telreTroRequest: TelreTroRequest?
    ) : this(
        seenFields.also {
            if (seenFields and 0xB8 != 0xB8) {
                throwMissingFieldException(seenFields, 0xB8, SendLeadPropertyRequestSerializer.descriptor)
            }
        }.let { agencyId },
        estateId,
        message,
        source,
        fullName,
        email,
        phoneNumber,
        privacy,
        visitRequest,
        telreTroRequest
    )
}
