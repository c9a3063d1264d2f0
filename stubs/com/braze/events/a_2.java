package com.braze.events;

import com.braze.events.internal.a0_2;
import com.braze.events.internal.e0_2;
import com.braze.events.internal.f0_2;
import com.braze.events.internal.g0_2;
import com.braze.events.internal.g_2;
import com.braze.events.internal.h0_2;
import com.braze.events.internal.i_2;
import com.braze.events.internal.l;
import com.braze.events.internal.m;
import com.braze.events.internal.n_2;
import com.braze.events.internal.w_2;
import com.braze.events.internal.y_2;
import com.braze.events.internal.z_2;

import java.util.concurrent.Semaphore;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's event handler hub {@link a} (the object that
 * reacts to the SDK's internal events), under the name the app's code uses. It carries the SDK's
 * own hub and hands each event to the SDK's handler for that event type.
 */
public final class a_2 {
    public final a hub;

    public a_2(a hub) {
        this.hub = hub;
    }

    public static void a(a_2 owner, g_2 event) {
        a.a(owner.hub, event.event);
    }

    /** Reports an uncaught SDK error; the semaphore, when given, is released once it is handled. */
    public static void a(a_2 owner, Semaphore semaphore, Throwable throwable) {
        a.a(owner.hub, semaphore, throwable);
    }

    public static void a(a_2 owner, a0_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, n_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, f0_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, l event) {
        a.a(owner.hub, event);
    }

    public static void a(a_2 owner, e0_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, y_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, m event) {
        a.a(owner.hub, event);
    }

    public static void a(a_2 owner, w_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, com.braze.events.internal.a_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, com.braze.exceptions.b_2 exception) {
        a.a(owner.hub, exception.exception);
    }

    public static void a(a_2 owner, com.braze.events.internal.f_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, com.braze.events.internal.d_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, com.braze.events.internal.e_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, z_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, h0_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, g0_2 event) {
        a.a(owner.hub, event.event);
    }

    public static void a(a_2 owner, i_2 event) {
        a.a(owner.hub, event.event);
    }

    /** Log line for a triggered action that is being run. */
    public static String a(com.braze.triggers.actions.a action) {
        return a.a(action);
    }

    /** Log line about the event bus. */
    public static String a(d_2 bus) {
        return a.a((e) bus.bus);
    }

    /*
     * Log lines the hub writes when a session starts (SDK Debugger, Feature Flags, DUST, Banners).
     */

    public static String l() {
        return a.l();
    }

    public static String S() {
        return a.S();
    }

    public static String T() {
        return a.T();
    }

    public static String J() {
        return a.J();
    }

    public static String K() {
        return a.K();
    }

    public static String P() {
        return a.P();
    }

    public static String Q() {
        return a.Q();
    }

    public static String Y() {
        return a.Y();
    }

    public static String Z() {
        return a.Z();
    }
}
