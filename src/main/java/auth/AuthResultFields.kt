package auth

/** Whether the provider gave a token: an empty token is a failed or cancelled sign-in. */
val AuthResult.success: Boolean
    get() = socialToken.isNotEmpty()

/** The provider the result came from ("google", "facebook"...). */
val AuthResult.source: String?
    get() = accountType

/** What the sign-in handler completes with: the provider's token. */
val AuthResult.payload: String
    get() = socialToken
