package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the session seal receiver ({@link u}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class o_2 {
    private o_2() {
    }

    /** Log line: the session seal logic runs in the broadcast. */
    public static String a() {
        return u.a();
    }
}
