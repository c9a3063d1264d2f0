package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's manager {@link s}, under the name the app's
 * code uses. Only its log lines are used.
 */
public final class n_2 {
    private n_2() {
    }

    /** Log line: the messaging session timeout and the time since the last session event. */
    public static String a(long first, long second, long third) {
        return s.a(first, second, third);
    }

    /** Log line: a new messaging session event is published. */
    public static String c() {
        return s.c();
    }

    /** Log line: no messaging session was started. */
    public static String d() {
        return s.d();
    }
}
