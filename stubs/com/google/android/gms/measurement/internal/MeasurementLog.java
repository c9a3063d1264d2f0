// Stand-in for the log of Play services' measurement service (an internal of the Google Analytics
// SDK that no served library exposes under these names); it writes to the platform log under "FA".
package com.google.android.gms.measurement.internal;

import android.util.Log;

/**
 * The log of the measurement service, one channel per level: errors and warnings come in three
 * kinds (plain, from the service, internal), then info, debug and verbose.
 */
public class MeasurementLog {

    /** The tag the lines are logged under. */
    public static final String TAG = "FA";

    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel serviceError = new LogChannel(Log.ERROR);
    public final LogChannel internalError = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel serviceWarn = new LogChannel(Log.WARN);
    public final LogChannel internalWarn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    /** The warning channel, under the short name the event logging uses. */
    public final LogChannel g = warn;

    public LogChannel getVerboseLog() { return verbose; }

    public LogChannel getDebugLog() { return debug; }

    public LogChannel getInfoLog() { return info; }

    public LogChannel getWarningLog() { return warn; }

    public LogChannel getServiceWarningLog() { return serviceWarn; }

    public LogChannel getInternalWarningLog() { return internalWarn; }

    public LogChannel getErrorLog() { return error; }

    public LogChannel getServiceErrorLog() { return serviceError; }

    public LogChannel getInternalErrorLog() { return internalError; }

    /**
     * One level of the log. A line is the message followed by its arguments, comma separated, as
     * in "registerTriggerAsync failed. App ID, throwable: app, error".
     */
    public static final class LogChannel {
        private final int priority;

        LogChannel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            write(message, null, null, null, 0);
        }

        public void logArg(Object arg, String message) {
            write(message, arg, null, null, 1);
        }

        /** Same as {@link #logArg}. */
        public void logValue(Object value, String message) {
            logArg(value, message);
        }

        /** Same as {@link #logArg}. */
        public void logWithArg(Object arg, String message) {
            logArg(arg, message);
        }

        /** Same as {@link #logArg}, under the short name the event logging uses. */
        public void c(Object arg, String message) {
            logArg(arg, message);
        }

        public void logArgs(Object first, Object second, String message) {
            write(message, first, second, null, 2);
        }

        /** Same as {@link #logArgs}. */
        public void logValues(Object first, Object second, String message) {
            logArgs(first, second, message);
        }

        /** Same as {@link #logArgs}. */
        public void logWithTwoArgs(Object first, Object second, String message) {
            logArgs(first, second, message);
        }

        public void logFormatted(String message, Object first, Object second, Object third) {
            write(message, first, second, third, 3);
        }

        /** Same as {@link #logFormatted}. */
        public void logWithThreeArgs(String message, Object first, Object second, Object third) {
            logFormatted(message, first, second, third);
        }

        private void write(String message, Object first, Object second, Object third, int count) {
            if (!Log.isLoggable(TAG, priority)) {
                return;
            }
            StringBuilder line = new StringBuilder(message == null ? "" : message);
            Object[] args = {first, second, third};
            for (int i = 0; i < count; i++) {
                line.append(i == 0 ? ": " : ", ").append(args[i]);
            }
            Log.println(priority, TAG, line.toString());
        }
    }
}
