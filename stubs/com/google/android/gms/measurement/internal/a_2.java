// Stand-in for Play services' measurement service (the Google Analytics SDK's internal core, which
// no served library exposes under this name): it holds the service's parts the app's code reads,
// its configuration, saved state, log, identity and the trigger URI registration.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import app.handlers.ConfigFlags;
import app.handlers.EnvironmentInfo;
import app.handlers.Logger;
import app.handlers.PersistedState;
import app.handlers.RemoteServiceClient;
import app.handlers.WorkerScheduler;

/** The measurement service of one app. */
public class a_2 {

    /** The application context. */
    public final Context a;

    /** The service's flags. */
    public final ConfigFlags g;

    /** The service's saved state. */
    public final PersistedState h;

    /** The service's log. */
    public final Logger i;

    /** Runs the service's work. */
    public final WorkerScheduler j;

    /** Where the service runs: the remote service's version, trigger eligibility. */
    public final EnvironmentInfo l;

    /** The registration of trigger URIs. */
    public final c_2 p;

    /** Schedules the batch uploads. */
    public final measurement.DelayedRunnable x;

    /** The service's wall clock. */
    public final Object n = (java.util.function.LongSupplier) System::currentTimeMillis;

    private final AppIdentity identity;

    private RemoteServiceClient remoteServiceClient;

    public a_2(Context context, String appId) {
        this.a = context.getApplicationContext();
        this.g = new ConfigFlags();
        this.h = new PersistedState(this.a);
        this.i = new Logger();
        this.j = new WorkerScheduler();
        this.l = new EnvironmentInfo(this, this.a);
        this.identity = new AppIdentity(appId);
        this.p = new c_2(this);
        this.x = new measurement.DelayedRunnable(this, this, 2); // kind 2: DelayedRunnable.KIND_UPLOAD
    }

    /** Who the service measures for. */
    public AppIdentity l() {
        return identity;
    }

    /** The connection to the remote measurement service, made on first use. */
    public synchronized RemoteServiceClient p() {
        if (remoteServiceClient == null) {
            remoteServiceClient = new RemoteServiceClient(this);
        }
        return remoteServiceClient;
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
