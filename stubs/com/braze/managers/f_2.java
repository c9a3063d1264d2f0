package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the Banner visibility check ({@link f}), under the name
 * the app's code uses. Only its log line is used.
 */
public final class f_2 {
    private f_2() {
    }

    /** Log line: the visibility of the banner could not be checked, so it is no longer watched. */
    public static String b(d_2 banner) {
        return f.b(banner.banner);
    }
}
