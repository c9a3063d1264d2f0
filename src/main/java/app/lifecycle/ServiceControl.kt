package app.lifecycle

/** A service that can report whether it runs and be shut down. */
interface ServiceControl {

    /** Whether the service is on. */
    fun isEnabled(): Boolean

    /** Stops the service and releases what it holds. */
    fun shutdown()
}
