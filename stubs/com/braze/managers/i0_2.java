// Stand-in for an internal Braze SDK helper (the log line of its push delivery manager), under the
// name the app's code uses; the SDK ships no class with this member.
package com.braze.managers;

/** The log line of the Braze push delivery manager. */
public final class i0_2 {

    private i0_2() {
    }

    /** The line logged when the delivery of a push is recorded. */
    public static String a(com.braze.models.push.a event) {
        return "Logging push delivery: " + event.f();
    }
}
