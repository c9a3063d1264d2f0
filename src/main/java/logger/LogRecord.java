package logger;

/**
 * One log entry. The level is stored as ordinal + 1: 1 error, 2 warning, 3 debug.
 */
public final class LogRecord {
    public final int level;
    public final String message;

    public LogRecord(int level, String message) {
        this.level = level;
        this.message = message;
    }
}
