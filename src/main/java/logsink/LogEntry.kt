package logsink

/**
 * One message handed to a [LogSink].
 */
data class LogEntry(val kind: LogKind, val text: String)
