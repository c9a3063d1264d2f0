package com.braze.analytics;

/**
 * Stand-in for an internal Braze SDK helper: the analytics helper of an older SDK build (its class
 * b), of which the app's code reads two log lines about an analytics event name. The Braze version
 * on the class path has no such lines, so they are written here.
 */
public final class b_2 {
    private b_2() {
    }

    /** Log line: the named analytics event is logged. */
    public static String e(String eventName) {
        return "Logging analytics event: " + eventName;
    }

    /** Log line: the named analytics event could not be logged. */
    public static String f(String eventName) {
        return "Failed to log analytics event: " + eventName;
    }
}
