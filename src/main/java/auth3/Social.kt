/*
 * Credentials from a social sign-in, with defaults oauth2, google3 and social for mode, account
 * type and type.
 */
package auth3

internal data class Social(
    val id: String,
    val givenName: String?,
    val familyName: String?,
    val token: String,
    val userId: String? = null,
    val mode: String = "oauth2",
    val accountType: String = "google3",
    val type: String = "social"
) : Credentials
