package app.factory

/** Creates a new session object each time it is asked. */
interface InstanceFactory {
    fun createSession(): Any
}
