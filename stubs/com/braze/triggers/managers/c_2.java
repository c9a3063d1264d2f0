package com.braze.triggers.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's trigger manager {@link c}, under the name the
 * app's code uses. Only its log line built from three times is used.
 */
public final class c_2 {
    private c_2() {
    }

    /** Log line: the minimum display interval for a matched trigger is not met yet. */
    public static String a(long first, long second, long third) {
        return c.a(first, second, third);
    }

    /** Log line for the trigger count given. */
    public static String a(int count) {
        return c.a(count);
    }
}
