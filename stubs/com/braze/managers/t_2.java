package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's location manager {@link p}, under the name the
 * app's code uses. Only its log lines are used.
 */
public final class t_2 {
    private t_2() {
    }

    /** Log line: automatic location collection is turned on by the SDK configuration. */
    public static String a() {
        return p.a();
    }

    /** Log line: the location recorded event could not be logged. */
    public static String e() {
        return p.e();
    }

    /** Log line: automatic location collection is off, so no location update is requested. */
    public static String g() {
        return p.g();
    }
}
