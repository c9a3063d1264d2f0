package com.braze.managers;

import com.braze.events.internal.q_2;
import com.braze.events.internal.t_2;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's manager {@link h1}, under the name the app's
 * code uses. It carries the SDK's own manager and hands the two events it subscribes to to the
 * SDK's handler for each.
 */
public final class s0_2 {
    public final h1 manager;

    public s0_2(h1 manager) {
        this.manager = manager;
    }

    public static void a(s0_2 owner, q_2 event) {
        h1.a(owner.manager, event.event);
    }

    public static void a(s0_2 owner, t_2 event) {
        h1.a(owner.manager, event.event);
    }

    /** Log line for the event, as the SDK's manager writes it. */
    public static String a(t_2 event) {
        return h1.a(event.event);
    }

    /** Log line for the event and the content refresh state, as the SDK's manager writes it. */
    public static String a(t_2 event, d1 state) {
        return h1.a(event.event, state);
    }

    /** Log line for the refresh state, as the SDK's manager writes it. */
    public static String a(d1 state) {
        return h1.a(state);
    }

    /** Log line: the SDK Debugger was turned off and is shut down. */
    public static String f() {
        return h1.f();
    }

    /** Log line: the SDK Debugger is shut down because its time ran out. */
    public static String b() {
        return h1.b();
    }

    /** Log line: the SDK Debugger starts. */
    public static String d() {
        return h1.d();
    }

    /** Log line: the SDK Debugger was turned on and starts. */
    public static String e() {
        return h1.e();
    }

    /** Log line: the debugging session ran out, so the SDK Debugger is turned off. */
    public static String h() {
        return h1.h();
    }

    /** Log line: the SDK Debugger shuts down. */
    public static String j() {
        return h1.j();
    }
}
