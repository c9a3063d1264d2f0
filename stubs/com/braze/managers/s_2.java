package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the Banner view monitor ({@link g}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class s_2 {
    private s_2() {
    }

    /** Log line: the monitor list is checked before a view is reused. */
    public static String a() {
        return g.a();
    }
}
