package state

/**
 * The account is disabled; [contactEmail] is the address to write to.
 */
data class UserDisabled(val contactEmail: String?) : RegistrationError
