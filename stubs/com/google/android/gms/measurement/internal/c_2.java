// Stand-in for the trigger URI registration of Play services' measurement service (an internal of
// the Google Analytics SDK). It registers with the ad services of Android's Privacy Sandbox, which
// the host here does not have, so queued trigger URIs stay queued and nothing is registered.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import app.handlers.TriggerJob;
import java.util.ArrayDeque;
import java.util.Queue;
import measurement.DelayedRunnable;

/**
 * Registers the app's trigger URIs one at a time: [j] is set while one is being registered, [k]
 * is the retry delay in seconds (doubling on each retriable failure), [l] runs the retry, and [o]
 * tells that the last failure came from running in the background.
 */
public class c_2 {

    /** The measurement service this belongs to (an {@link a_2}). */
    public final Object b;

    /** Whether a registration is running. */
    public boolean j;

    /** The delay before the next retry, in seconds. */
    public int k = 1;

    /** Runs the next retry; null until a retry is first scheduled. */
    public DelayedRunnable l;

    /** The registration running on its own thread; null when none was started. */
    public TriggerJob m;

    /** Whether the last failure was a background restriction. */
    public boolean o;

    private final Queue<Object> pending = new ArrayDeque<>();

    public c_2(a_2 service) {
        this.b = service;
    }

    /** Checks that the call runs where the service runs; the stand-in runs on the caller's thread. */
    public void f() {
    }

    /** Checks that the service is set up for the registration; the stand-in is always set up. */
    public void g() {
    }

    /** The trigger URIs waiting to be registered, oldest first. */
    public Queue<Object> H() {
        return pending;
    }

    /**
     * Starts registering the next queued trigger URI when none is running. Without the ad services
     * the URIs stay queued.
     */
    public void x() {
        if (j || pending.isEmpty()) {
            return;
        }
        a_2 service = (a_2) b;
        service.i.verbose.logArg(pending.size(), "Ad services unavailable, trigger URIs kept. Count");
    }

    /**
     * Logs the event [name] with [params] from [origin] at [timestampMillis]; the stand-in sends
     * no events, so it is only written to the log.
     */
    public void t(String origin, String name, Bundle params, boolean adjustParams, boolean fromUser, long timestampMillis) {
        a_2 service = (a_2) b;
        service.i.verbose.logArgs(origin, name, "Event not sent. Origin, name");
    }
}
