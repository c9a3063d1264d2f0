package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the session seal error logger ({@link t}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class p_2 {
    private p_2() {
    }

    /** Log line: a throwable could not be logged while sealing the session. */
    public static String a() {
        return t.a();
    }
}
