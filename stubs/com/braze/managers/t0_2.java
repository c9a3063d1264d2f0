package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's user dependency manager {@link i1}, under the name the
 * app's code uses. Only its log lines are used.
 */
public final class t0_2 {
    private t0_2() {
    }

    /** Log line: the user cache is locked; the shutdown waits. */
    public static String a() {
        return i1.a();
    }

    /** Log line: the user cache was released; the shutdown goes on. */
    public static String b() {
        return i1.b();
    }

    /** Log line: the device cache is locked; the shutdown waits. */
    public static String c() {
        return i1.c();
    }

    /** Log line: the device cache was released; the shutdown goes on. */
    public static String d() {
        return i1.d();
    }

    /** Log line: stopping the dispatch manager failed; the shutdown goes on. */
    public static String e() {
        return i1.e();
    }

    /** Log line: stopping the data sync failed; the shutdown goes on. */
    public static String f() {
        return i1.f();
    }
}
