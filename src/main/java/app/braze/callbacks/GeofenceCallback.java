/*
 * Builds geofence message text on demand from a BrazeGeofenceManager. Each invoke reads the
 * manager's current max-register count, enabled flag or stored geofence count. The text therefore
 * reflects the manager's state at invoke time, not at construction.
 */
package app.braze.callbacks;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceCallback implements Function0 {
    public final int selector;
    public final BrazeGeofenceManager manager;

    public GeofenceCallback(BrazeGeofenceManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return "Max number to register newly set to " + manager.getMaxNumToRegister() + " via server config.";
            case 1:
                return "Geofences enabled status newly set to " + manager.isGeofencesEnabled() + " during server config update.";
            case 2:
                return "Reached maximum number of new geofences: " + manager.getMaxNumToRegister();
            default:
                // Any selector other than 0, 1 or 2 lands here and reports the size of the
                // manager's geofence collection.
                return "Added " + manager.getBrazeGeofences().size() + " new geofences to local storage.";
        }
    }
}
