package state

/**
 * The email belongs to an account waiting for confirmation.
 */
data object EmailPending : RegistrationError
