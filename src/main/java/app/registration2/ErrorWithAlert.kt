/*
 * Registration state that carries an AlertError, compared by value.
 */
package app.registration2

import registrationerrors.AlertError

data class ErrorWithAlert(val error: AlertError) : RegistrationState
