package app.logging2

import java.util.ServiceLoader

/** Finds the log sinks that the build registers as services. */
object LoggerFactory {
    /**
     * Runs [setup] on [Logger3.listeners] with the sinks found, so it can add them; returns the
     * listeners.
     */
    fun init(setup: ArrayList<LogSink>.(List<LogSink>) -> Unit): List<LogSink> {
        val found = ServiceLoader.load(LogSink::class.java).toList()
        Logger3.listeners.setup(found)
        return Logger3.listeners
    }
}
