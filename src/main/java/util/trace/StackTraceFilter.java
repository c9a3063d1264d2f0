/*
 * Contract for turning a stack trace array into a filtered array.
 */
package util.trace;

public interface StackTraceFilter {
    StackTraceElement[] filterStackTrace(StackTraceElement[] stackTrace);
}
