package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: a manager of an older SDK build (its class a), of
 * which the app's code reads one log line. The Braze version on the class path has no such line,
 * so it is written here.
 */
public final class a_2 {
    private a_2() {
    }

    /** Log line: the manager is not running because the SDK is disabled. */
    public static String b() {
        return "SDK is disabled. Not running manager call.";
    }
}
