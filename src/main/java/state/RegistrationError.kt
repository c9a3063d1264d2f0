package state

/**
 * Why registration failed, as shown to the user.
 */
interface RegistrationError
