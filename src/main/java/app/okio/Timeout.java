package app.okio;

/**
 * How long a source or sink may wait before it gives up, as okio's {@link okio.Timeout} keeps it:
 * a per-operation timeout and an optional deadline.
 */
public class Timeout extends okio.Timeout {
    /** A timeout with neither a timeout nor a deadline set, so it never fires. */
    public static final Timeout NONE = new Timeout();
}
