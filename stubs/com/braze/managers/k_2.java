package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the ADM registration helper ({@link c}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class k_2 {
    private k_2() {
    }

    /** Log line: the device registers with the ADM server. */
    public static String c() {
        return c.b();
    }
}
