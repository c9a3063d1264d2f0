package state

/**
 * The email already belongs to an account made with a social login.
 */
data object EmailAlreadyExists : RegistrationError
