/*
 * Holds an agent's id, an optional uuid and a required Role; only uuid has a default.
 */
package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.profile.login.data.AuthLoginResponse.AgentData")
data class AgentData(
    val agentId: Long,
    val uuid: String? = null,
    val role: Role,
) {
    companion object
}
