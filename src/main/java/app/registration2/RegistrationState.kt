package app.registration2

/**
 * A step of the registration the user is on, or an error of the registration, as sent to the
 * registration screen.
 */
interface RegistrationState
