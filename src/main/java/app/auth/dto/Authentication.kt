/*
 * Carries a token and refresh-token pair; neither has a default, so both are required when
 * decoded.
 */
package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.profile.login.data.AuthLoginResponse.Authentication")
data class Authentication(val token: String, val refreshToken: String) {
    companion object
}
