/*
 * Wraps an agent's role name, nested inside AgentData under its own serial name.
 */
package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.profile.login.data.AuthLoginResponse.AgentData.Role")
data class Role(
    val name: String
) {
    companion object
}
