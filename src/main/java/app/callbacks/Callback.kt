package app.callbacks

/**
 * A click handler handed to a detail section, for example the buttons of the top banners.
 */
interface Callback {
    /** Data arrived for the handler; by default it is ignored. */
    fun onDataReceived(data: Any?) {
    }
}
