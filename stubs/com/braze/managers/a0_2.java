package com.braze.managers;

import com.braze.events.internal.d_2;
import com.braze.events.internal.j_2;
import com.braze.events.internal.k_2;
import com.braze.events.internal.q_2;
import com.braze.events.internal.r_2;
import com.braze.models.FeatureFlag;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's manager {@link k0}, under the name the app's
 * code uses. It carries the SDK's own manager and hands each event it subscribes to to the SDK's
 * handler for that event type.
 */
public final class a0_2 {
    public final k0 manager;

    public a0_2(k0 manager) {
        this.manager = manager;
    }

    public static void a(a0_2 owner, r_2 event) {
        k0.a(owner.manager, event.event);
    }

    public static void a(a0_2 owner, q_2 event) {
        k0.a(owner.manager, event.event);
    }

    public static void a(a0_2 owner, k_2 event) {
        k0.a(owner.manager, event.event);
    }

    public static void a(a0_2 owner, j_2 event) {
        k0.a(owner.manager, event.event);
    }

    public static void a(a0_2 owner, d_2 event) {
        k0.a(owner.manager, event.event);
    }

    /** Log line about the manager's state. */
    public static String a(a0_2 owner) {
        return k0.a(owner.manager);
    }

    /** Log line about a refresh at the given time. */
    public static String a(a0_2 owner, long timestamp) {
        return k0.a(owner.manager, timestamp);
    }

    /** Log line about a feature flag. */
    public static String b(FeatureFlag flag) {
        return k0.a(flag);
    }

    /** Log line: the feature flags are cleared. */
    public static String b() {
        return k0.b();
    }

    /** Log line: no feature flags were found in storage. */
    public static String d() {
        return k0.d();
    }

    /** Log line: feature flags were turned off, so their data is cleared. */
    public static String e() {
        return k0.g();
    }

    /** Log line: feature flags are turned off, so none are refreshed. */
    public static String i() {
        return "Feature Flags are not enabled. Not refreshing Feature Flags.";
    }

    /** Log line: the feature flags a refresh brought were stored. */
    public static String j() {
        return "Feature Flags refresh completed. Storing new Feature Flags.";
    }
}
