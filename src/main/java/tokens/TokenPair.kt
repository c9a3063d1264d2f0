package tokens

/**
 * The tokens of a signed-in session: the short-lived [accessToken] sent with each request and the
 * [refreshToken] that obtains a new one when it expires.
 */
data class TokenPair(
    val accessToken: String,
    val refreshToken: String,
)
