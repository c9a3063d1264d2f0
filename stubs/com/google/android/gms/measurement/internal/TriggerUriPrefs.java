// Stand-in for the saved state of Play services' measurement service (an internal of the Google
// Analytics SDK); it keeps the state in memory for the life of the process.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * The saved state of the measurement service about trigger URIs: for each source, the time of the
 * last URI registered or dropped, kept as two parallel arrays ("uriSources", "uriTimestamps").
 */
public class TriggerUriPrefs {

    /** The saved bundle of trigger URI sources and times. */
    public final BundlePref triggerUriState = new BundlePref();

    /** The time of the last trigger URI of each source, by source id; empty when none is saved. */
    public SparseArray<Long> getTriggerUriSources() {
        Bundle bundle = triggerUriState.getBundle();
        int[] sources = bundle.getIntArray("uriSources");
        long[] timestamps = bundle.getLongArray("uriTimestamps");
        SparseArray<Long> result = new SparseArray<>();
        // Arrays of different lengths are a broken save and read as empty.
        if (sources == null || timestamps == null || sources.length != timestamps.length) {
            return result;
        }
        for (int i = 0; i < sources.length; i++) {
            result.put(sources[i], timestamps[i]);
        }
        return result;
    }

    /** One saved bundle. */
    public static final class BundlePref {
        private Bundle bundle = new Bundle();

        /** A copy of the saved bundle; empty when nothing is saved. */
        public synchronized Bundle getBundle() {
            return new Bundle(bundle);
        }

        /** Saves a copy of [value]. */
        public synchronized void putBundle(Bundle value) {
            bundle = value == null ? new Bundle() : new Bundle(value);
        }
    }
}
