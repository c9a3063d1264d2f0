package app.auth.dto

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only agencyId and the two flags are required in input; the nullable fields fall back to null
 * when absent.
 */
@Serializable
@SerialName("it.mivenia.android.profile.login.data.AuthLoginResponse.AgencyData")
data class AgencyData(
    val agencyId: Long,
    val uuid: String? = null,
    val name: String? = null,
    val address: String? = null,
    val images: AgencyImages? = null,
    val flagSmartphone: Boolean,
    val hasGetrixContract: Boolean
) {
    /**
     * The form [AgencyDataSerializer] builds: bit i of [seen] is set when field i was decoded. The
     * id and the two flags are required; a missing one throws MissingFieldException.
     */
    constructor(
        seen: Int,
        agencyId: Long,
        uuid: String?,
        name: String?,
        address: String?,
        images: AgencyImages?,
        flagSmartphone: Boolean,
        hasGetrixContract: Boolean,
    ) : this(agencyId, uuid, name, address, images, flagSmartphone, hasGetrixContract) {
        val missing = listOfNotNull(
            "agencyId".takeIf { seen and 0x1 == 0 },
            "flagSmartphone".takeIf { seen and 0x20 == 0 },
            "hasGetrixContract".takeIf { seen and 0x40 == 0 },
        )
        if (missing.isNotEmpty()) {
            throw MissingFieldException(missing, "it.mivenia.android.profile.login.data.AuthLoginResponse.AgencyData")
        }
    }

    companion object
}
