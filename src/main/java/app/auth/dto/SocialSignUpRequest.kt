package app.auth.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new account made from a social account whose login found no account: the social user's name,
 * surname and e-mail, with the account type and token the login sent (the token travels under the
 * JSON key "token", as in [SocialLoginRequest]).
 */
@Serializable
data class SocialSignUpRequest(
    val name: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val accountType: String? = null,
    @SerialName(value = "token")
    val socialToken: String,
    val deviceFingerprint: String,
) {
    /** Who the account was signed up as: its e-mail. */
    fun getIdentifier(): String? = email
}
