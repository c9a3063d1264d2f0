// Stand-in for the identity part of Play services' measurement service (an internal of the Google
// Analytics SDK): the app id it measures under.
package com.google.android.gms.measurement.internal;

/** Who the measurement service measures for. */
public final class AppIdentity {
    private final String appId;

    public AppIdentity(String appId) {
        this.appId = appId;
    }

    /** The app id (the Firebase app id, or the package name without one). */
    public String o() {
        return appId;
    }
}
