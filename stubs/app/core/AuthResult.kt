// Stand-in for the Facebook Login SDK's login result, which is not on the class path.
package app.core

/**
 * The answer to [request]: its [code], the access and authentication tokens on success, and the
 * [errorMessage] and [errorCode] on failure.
 */
class AuthResult(
    @JvmField val request: AuthRequest?,
    @JvmField val code: AuthResultCode,
    @JvmField val token: Any?,
    @JvmField val authenticationToken: Any?,
    @JvmField val errorMessage: String?,
    @JvmField val errorCode: String?,
)
