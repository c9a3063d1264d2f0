package com.braze.managers;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's manager {@link n}, under the name the app's
 * code uses. It carries the SDK's own manager; its static members give the manager's log lines for
 * a timestamp.
 */
public final class i_2 {
    public final n manager;

    public i_2(n manager) {
        this.manager = manager;
    }

    /** Log line: enough seconds have passed since geofences were last requested. */
    public static String a(long timestamp, i_2 owner) {
        return n.a(timestamp, owner.manager);
    }

    /** Log line: a geofence request is held back, too soon after the last one. */
    public static String b(long timestamp, i_2 owner) {
        return n.b(timestamp, owner.manager);
    }

    public static String a(int count) {
        return n.a(count);
    }

    public static String b(int count) {
        return n.b(count);
    }

    public static String a(i_2 owner, String id) {
        return n.a(owner.manager, id);
    }

    /** Log line: geofences were already requested in this session, so none are requested. */
    public static String a() {
        return n.c();
    }

    /** Log line: geofences were not requested yet in this session, so they may be. */
    public static String b() {
        return n.b();
    }
}
