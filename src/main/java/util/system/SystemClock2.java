/*
 * A single shared clock that returns the current wall-clock time in milliseconds.
 */
package util.system;

public final class SystemClock2 {
    public static final SystemClock2 INSTANCE = new SystemClock2();

    public final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
