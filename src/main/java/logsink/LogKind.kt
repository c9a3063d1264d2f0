package logsink

/**
 * Severity of a [LogEntry].
 */
enum class LogKind {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
