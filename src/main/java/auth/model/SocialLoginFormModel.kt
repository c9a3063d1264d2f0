package auth.model

import app.social.SocialUser

/**
 * Model representing the data used for social authentication.
 *
 * @param socialUser social user data.
 * @param deviceFingerprint device fingerprint.
 */
data class SocialLoginFormModel(
    val socialUser: SocialUser,
    val deviceFingerprint: String,
) {
    /**
     * Read once at construction from the token; body properties stay out of equals and toString.
     */
    val socialUserId: String? = socialUser.token

    /**
     * Holds the account type, not a display name.
     */
    val socialUserName: String? = socialUser.accountType
}
