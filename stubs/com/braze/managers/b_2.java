// Stand-in for an internal Braze SDK helper (a manager's log lines), under the name the app's code
// uses; the SDK ships no class with these members.
package com.braze.managers;

/** A Braze manager's log lines. */
public final class b_2 {

    /** The line logged with the manager's state. */
    public static String a(b_2 owner) {
        return "Manager state: " + owner;
    }

    public static String b() {
        return "Manager is not enabled. Not running.";
    }
}
