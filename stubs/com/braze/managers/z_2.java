// Stand-in for an internal Braze SDK helper (the log line of its ids manager), under the name the
// app's code uses; the SDK ships no class with this member.
package com.braze.managers;

import java.util.LinkedHashSet;

/** The log line of the Braze ids manager. */
public final class z_2 {

    private z_2() {
    }

    /** The line logged for the ids stored. */
    public static String a(LinkedHashSet<?> ids) {
        return "Storing ids: " + ids;
    }

    /** The line logged when no ids are stored. */
    public static String a() {
        return "No stored ids found.";
    }

    /** The line logged when the stored ids are cleared. */
    public static String b() {
        return "Clearing stored ids.";
    }
}
