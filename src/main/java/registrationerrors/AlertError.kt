package registrationerrors

/**
 * An error of the registration shown in an alert, with its message.
 */
data class AlertError(val message: String?)
