package registrationerrors

/**
 * The email given at registration is not a valid address.
 */
data object EmailError : state.RegistrationError
