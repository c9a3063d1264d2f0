package app.auth.dto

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
    companion object
}
