package app.login3

/**
 * Activity hosting the registration; it gets the events the registration screen raises.
 */
interface RegistrationHost {

    /** The registration raised [event]. */
    fun onRegistrationEvent(event: Any?)
}
