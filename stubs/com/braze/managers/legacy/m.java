package com.braze.managers.legacy;

import com.braze.events.internal.s_2;
import com.braze.events.internal.u_2;
import com.braze.events.internal.v_2;
import com.braze.managers.h0;
import com.braze.managers.r;
import com.braze.managers.y0;
import com.braze.managers.z0;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's Braze manager (now {@link r}) under the name
 * an older SDK build gave it, com.braze.managers.m, which the Braze version on the class path uses
 * for another class. It carries the SDK's own manager, hands it the session events it subscribes
 * to, and gives the manager's log lines as the SDK writes them.
 */
public final class m {
    public final r manager;

    public m(r manager) {
        this.manager = manager;
    }

    /** The SDK's handler for this event type, which takes no event and always fails. */
    public static void a(m owner, s_2 event) {
        r.a(owner.manager, event == null ? null : event.event);
    }

    /** An SDK Debugger initialisation request: the manager asks for the debugger handshake. */
    public static void a(m owner, u_2 event) {
        r.a(owner.manager, event.event);
    }

    /** SDK Debugger logs to send: the manager posts them. */
    public static void a(m owner, v_2 event) {
        r.a(owner.manager, event.event);
    }

    /** Log line: whether triggers are requested with the next request. */
    public static String a(m owner) {
        return r.a(owner.manager);
    }

    /** Log line: a request is not dispatched in delayed-initialisation or GDPR-disabled mode. */
    public static String b(m owner) {
        return r.b(owner.manager);
    }

    /** Log line: a session is not closed in delayed-initialisation or GDPR-disabled mode. */
    public static String c(m owner) {
        return r.c(owner.manager);
    }

    /*
     * Log lines of the Braze manager and the helpers it drives, as the SDK writes them.
     */

    public static String a() {
        return r.a();
    }

    public static String b() {
        return r.f();
    }

    public static String c() {
        return r.c();
    }

    public static String e() {
        return r.e();
    }

    public static String g() {
        return r.g();
    }

    public static String h() {
        return r.h();
    }

    public static String i() {
        return r.i();
    }

    public static String j() {
        return r.j();
    }

    public static String k() {
        return r.k();
    }

    public static String l() {
        return r.o();
    }

    public static String m() {
        return r.m();
    }

    public static String n() {
        return r.n();
    }

    public static String p() {
        return r.p();
    }

    public static String q() {
        return r.u();
    }

    public static String r() {
        return r.r();
    }

    public static String s() {
        return r.s();
    }

    public static String t() {
        return y0.b();
    }

    public static String v() {
        return r.v();
    }

    public static String x() {
        return r.x();
    }

    public static String y() {
        return r.y();
    }

    public static String A() {
        return z0.a();
    }

    public static String D() {
        return h0.a();
    }

    public static String E() {
        return h0.b();
    }
}
