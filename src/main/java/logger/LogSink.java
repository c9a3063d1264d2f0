package logger;

/**
 * Receives the log entries of a library.
 */
public interface LogSink {
    void log(LogRecord logRecord);
}
