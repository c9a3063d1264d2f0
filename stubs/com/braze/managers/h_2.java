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
}
