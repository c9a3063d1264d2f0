package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the Banner view monitor ({@link g}), under the name the
 * app's code uses. Only its log line is used.
 */
public final class g_2 {
    private g_2() {
    }

    /** Log line: the impression of the banner is reset. */
    public static String c(d_2 banner) {
        return g.c(banner.banner);
    }
}
