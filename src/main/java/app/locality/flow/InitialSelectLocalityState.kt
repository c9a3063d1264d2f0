package app.locality.flow

/**
 * The navigation state served before the select-locality screen has loaded anything: neither a
 * close nor a request, so it only stops the loading indicator.
 */
object InitialSelectLocalityState : NavigationEvent {
    override fun toString(): String = "Initial"
}
