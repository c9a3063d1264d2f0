// Stand-in for the configuration of Play services' measurement service (an internal of the Google
// Analytics SDK); with no remote configuration here, every flag has its default value.
package com.google.android.gms.measurement.internal;

import measurement.MeasurementFlags;

/** The flags of the measurement service, per app. */
public class MeasurementConfig {

    /** Whether [flag] is on for the app [appId] (any app when null): its default value here. */
    public boolean w(String appId, MeasurementFlags.Flag<Boolean> flag) {
        return flag.get(null);
    }
}
