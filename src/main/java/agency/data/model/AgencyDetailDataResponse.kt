/*
 * Holds one agency's details decoded with kotlinx.serialization, nesting geography and contacts
 * types from the ad model plus agent and schedule lists.
 */
package agency.data.model

import ad.data.model.ContactsData
import ad.data.model.GeographyData
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default is missing; nullable fields default to null when
 * absent.
 */
@Serializable
data class AgencyDetailDataResponse(
    val id: Long,
    val uuid: String? = null,
    val type: String,
    val name: String,
    val webUrl: String,
    val description: String,
    val keyUrl: String,
    val constructorFlag: Int,
    val agents: List<AgentData>? = null,
    val logo: String? = null,
    val geography: GeographyData? = null,
    val partnership: String? = null,
    val contacts: ContactsData? = null,
    val realEstateCount: Int? = null,
    val realEstateSoldCount: Int? = null,
    val timeContract: Int? = null,
    val externalUrl: String? = null,
    val schedule: List<ScheduleDayData>? = null,
)
