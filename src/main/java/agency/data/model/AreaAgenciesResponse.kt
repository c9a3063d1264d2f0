/*
 * Serializable agency entry in which every optional field defaults to null, so payloads may omit
 * them.
 */
package agency.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AreaAgenciesResponse(
    val id: String,
    val name: String,
    @SerialName("logo") val logoUrl: String? = null,
    @SerialName("bannerImage") val bannerImageUrl: String? = null,
    val timeContract: Int? = null,
    val bundle: String? = null,
    val badge: Badge? = null,
    val premiumAds: Int? = null,
)
