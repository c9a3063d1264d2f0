package com.braze.managers;

import com.braze.models.l;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's session manager (now {@link w}), under the
 * name the app's code uses. It carries the SDK's own manager. The SDK's log lines about a session
 * take its newer session class, so those lines are written here for the session model the app names.
 */
public final class r_2 {
    public final w manager;

    public r_2(w manager) {
        this.manager = manager;
    }

    /** Log line about the manager's current session. */
    public static String a(r_2 owner) {
        return w.a(owner.manager);
    }

    public static String a(l session) {
        return "Clearing completely dispatched sealed session " + session;
    }

    public static String b(l session) {
        return "New session created with ID: " + session;
    }

    public static String c(l session) {
        return "Checking if this session needs to be sealed: " + session;
    }

    public static String d(l session) {
        return "Session [" + session + "] being sealed because its end time is over the grace period.";
    }

    public static String e(l session) {
        return "Sealed session with id " + session;
    }

    /** Log line: a session is opened with a global context. */
    public static String b() {
        return w.a();
    }

    /** Log line: the session seal alarm is cancelled. */
    public static String c() {
        return w.c();
    }

    /** Log line: the session seal alarm could not be cancelled. */
    public static String e() {
        return w.d();
    }

    /** Log line: the stored open session is read. */
    public static String j() {
        return w.k();
    }

    /** Log line: the session seal receiver could not be unregistered. */
    public static String m() {
        return w.n();
    }
}
