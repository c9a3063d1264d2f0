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
}
