package state

/**
 * Any other failure, with the server's message when there is one.
 */
data class GenericError(val message: String?) : RegistrationError
