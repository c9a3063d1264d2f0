/*
 * Credentials made of an id and a password, as a data class.
 */
package auth3

internal data class Password(
    val id: String,
    val password: String
) : Credentials
