package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK Debugger expiry check ({@link c1}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class n0_2 {
    private n0_2() {
    }

    /** Log line: the debugging time is past, so SDK debugging is turned off. */
    public static String a() {
        return c1.a();
    }

    /** Log line: the SDK debugging fields could not be read, so SDK debugging is turned off. */
    public static String b() {
        return c1.b();
    }
}
