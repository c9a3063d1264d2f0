package com.braze.managers;

import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;
import com.braze.events.internal.h_2;
import com.braze.events.internal.o_2;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's manager {@link g0}, under the name the app's
 * code uses. It carries the SDK's own manager and hands each event it subscribes to to the SDK's
 * handler for that event type.
 */
public final class y_2 {
    public final g0 manager;

    public y_2(g0 manager) {
        this.manager = manager;
    }

    public static void a(y_2 owner, a0_2 event) {
        g0.a(owner.manager, event.event);
    }

    public static void a(y_2 owner, b0_2 event) {
        g0.a(owner.manager, event.event);
    }

    public static void a(y_2 owner, o_2 event) {
        g0.a(owner.manager, event.event);
    }

    public static void a(y_2 owner, h_2 event) {
        g0.a(owner.manager, event.event);
    }

    /** Log line for the event, as the SDK's manager writes it. */
    public static String a(o_2 event) {
        return g0.a(event.event);
    }

    /** Log line for a request decision, as the SDK's manager writes it. */
    public static String a(boolean flag, String first, String second) {
        return g0.a(flag, first, second);
    }

    /** Log line for a content channel, as the SDK's manager writes it. */
    public static String b(com.braze.models.dust.g channel) {
        return g0.b(channel);
    }

    /** Log line for a kind of content channel, as the SDK's manager writes it. */
    public static String a(com.braze.models.dust.f kind) {
        return g0.a(kind);
    }

    /** Log line: the DUST subscription is ended. */
    public static String b() {
        return g0.b();
    }

    /** Log line: the rcs value of a TTL message is saved. */
    public static String c() {
        return g0.c();
    }

    /** Log line: a delayed end of the DUST subscription is cancelled and the stream resumes. */
    public static String d() {
        return g0.d();
    }

    /** Log line: the DUST subscription ends after a delay. */
    public static String e() {
        return g0.e();
    }
}
