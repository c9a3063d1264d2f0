package state

/**
 * The server rejected the registration data, with its message.
 */
data class InvalidRegistration(val message: String?) : RegistrationError
