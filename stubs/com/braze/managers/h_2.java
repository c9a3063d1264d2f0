package com.braze.managers;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.internal.b_2;
import com.braze.events.internal.c_2;
import com.braze.events.internal.d_2;
import com.braze.events.internal.q_2;
import com.braze.models.Banner;

import java.util.List;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's Banner manager {@link j}, under the name the
 * app's code uses. It carries the SDK's own manager and hands each event it subscribes to (server
 * config, sync results, user change, ...) to the SDK's handler for that event type.
 */
public final class h_2 {
    public final j manager;

    public h_2(j manager) {
        this.manager = manager;
    }

    public static void a(h_2 owner, q_2 event) {
        j.a(owner.manager, event.event);
    }

    public static void a(h_2 owner, c_2 event) {
        j.a(owner.manager, event.event);
    }

    public static void a(h_2 owner, b_2 event) {
        j.a(owner.manager, event.event);
    }

    /** A user change drops the banners of the previous user. */
    public static void a(h_2 owner, BrazeUserChangeEvent event) {
        j.a(owner.manager, event);
    }

    public static void a(h_2 owner, d_2 event) {
        j.a(owner.manager, event.event);
    }

    /** Log line: no impression is logged for a banner that already had one this session. */
    public static String c(Banner banner) {
        return j.b(banner);
    }

    /** Log line: the banner could not be turned into JSON. */
    public static String d(Banner banner) {
        return j.c(banner);
    }

    /** Log line about the manager's state. */
    public static String a(h_2 owner) {
        return j.a(owner.manager);
    }

    /** Log line about the placements being requested. */
    public static String a(h_2 owner, List placements) {
        return j.a(owner.manager, placements);
    }

    /** Log line: a banner whose view is gone is removed. */
    public static String b(com.braze.managers.d_2 banner) {
        return j.b(banner.banner);
    }

    /** Log line: Banners were turned off, so their data is cleared. */
    public static String a() {
        return j.d();
    }

    /** Log line: no Banner placement ids are cached, so a forced refresh does nothing. */
    public static String b() {
        return j.b();
    }

    /** Log line: Banners are refreshed on a forced internal refresh. */
    public static String c() {
        return j.c();
    }

    /** Log line: the Banners manager is reset for a new session. */
    public static String e() {
        return j.i();
    }

    /** Log line: no Banners were found in storage. */
    public static String f() {
        return j.f();
    }

    /** Log line: a blank Banner string was read from storage and is not parsed. */
    public static String g() {
        return j.g();
    }

    /** Log line: Banners could not be refreshed. */
    public static String h() {
        return "Failed to refresh banners.";
    }

    /** Log line: a Banner refresh asked by a push could not be handled. */
    public static String j() {
        return "Error handling banner push refresh";
    }

    /** Log line: the view is not a Banner view, so no Banner data is put in it. */
    public static String k() {
        return j.k();
    }
}
