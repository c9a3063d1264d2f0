package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class for B2B authentication
 * @property agentData data of the agent
 * @property agencyData data of the agency
 */
@Serializable
@SerialName("it.mivenia.android.profile.login.data.AuthLoginResponse.B2B")
data class B2B(val agentData: AgentData, val agencyData: AgencyData) {
    /**
     * Both nested objects are required, so a B2B without agent or agency data fails to decode.
     */
    companion object
}
