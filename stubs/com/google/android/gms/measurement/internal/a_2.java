// Stand-in for Play services' measurement service (the Google Analytics SDK's internal core, which
// no served library exposes under this name): it holds the service's parts the app's code reads,
// its configuration, saved state, log, identity and the trigger URI registration.
package com.google.android.gms.measurement.internal;

import android.content.Context;

/** The measurement service of one app. */
public class a_2 {

    /** The application context. */
    public final Context a;

    /** The service's flags. */
    public final MeasurementConfig g;

    /** The service's saved state. */
    public final TriggerUriPrefs h;

    /** The service's log. */
    public final MeasurementLog i;

    /** The registration of trigger URIs. */
    public final c_2 p;

    private final AppIdentity identity;

    public a_2(Context context, String appId) {
        this.a = context.getApplicationContext();
        this.g = new MeasurementConfig();
        this.h = new TriggerUriPrefs();
        this.i = new MeasurementLog();
        this.identity = new AppIdentity(appId);
        this.p = new c_2(this);
    }

    /** Who the service measures for. */
    public AppIdentity l() {
        return identity;
    }

    /** Fails when [component] (a part of the service) has not been created. */
    public static void f(Object component) {
        checkCreated(component);
    }

    /** Fails when [component] (a part of the service) has not been created. */
    public static void g(Object component) {
        checkCreated(component);
    }

    /** Fails when [component] (a part of the service) has not been created. */
    public static void h(Object component) {
        checkCreated(component);
    }

    /** Fails when [component] (a part of the service) has not been created. */
    public static void i(Object component) {
        checkCreated(component);
    }

    private static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
