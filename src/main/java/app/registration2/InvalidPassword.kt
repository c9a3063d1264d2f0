/*
 * Registration state that carries a PasswordError, compared by value.
 */
package app.registration2

import registrationerrors.PasswordError

data class InvalidPassword(val error: PasswordError) : RegistrationState
