package logging

/**
 * The subsystem a log message comes from.
 */
data class LogSource(val name: String)
