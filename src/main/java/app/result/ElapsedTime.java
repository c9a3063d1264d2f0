/*
 * Immutable holder of one elapsed duration in milliseconds.
 */
package app.result;

public final class ElapsedTime {
    public final long elapsedMillis;

    public ElapsedTime(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }
}
