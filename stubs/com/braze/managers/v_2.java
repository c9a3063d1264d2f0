package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's session close flush timer {@link v}, under the name the
 * app's code uses. Only its log lines are used.
 */
public final class v_2 {
    private v_2() {
    }

    /** Log line: a data flush is requested when the session close flush timer fires. */
    public static String a() {
        return v.a();
    }
}
