package login

/** What the user logs in with: a social account or an email and a password. */
sealed interface LoginPayload

/**
 * A login with a social account: [socialToken] is the token the provider gave, [accountType] the
 * provider ("google", "facebook"...).
 */
data class SocialLogin(
    val accountType: String?,
    val socialToken: String,
) : LoginPayload

/** A login with [identifier] (the email) and its password, [credential]. */
data class CredentialsLogin(
    val identifier: String,
    val credential: String,
) : LoginPayload
