/*
 * Registration state that carries a UserInfoError, compared by value.
 */
package app.registration2

import registrationerrors.UserInfoError

data class InvalidUserInfo(val error: UserInfoError) : RegistrationState
