package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the delayed DUST subscription end ({@link z}), under the name the app's code uses. Only its log
 * lines are used; each is the line the SDK writes.
 */
public final class q_2 {
    private q_2() {
    }

    /** Log line: the subscription ends after its delay. */
    public static String a() {
        return z.a();
    }
}
