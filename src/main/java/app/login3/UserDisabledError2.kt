/*
 * Represents a disabled-user login error that carries a contact e-mail.
 */
package app.login3

internal data class UserDisabledError(val contactEmail: String) : LoginError2
