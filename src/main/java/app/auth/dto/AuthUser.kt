/*
 * Pairs a login response with an optional list of session cookies whose element type is left
 * unchecked.
 */
package app.auth.dto

data class AuthUser(
    val authLoginResponse: AuthLoginResponse,
    val sessionCookies: ArrayList<*>?
)
