package app.braze.callbacks;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

/**
 * Bundles one of four manager lambdas into one class, picked by selector; the selector chosen at
 * construction fixes which body runs on each invoke.
 */
public final class GeofenceCallback implements Function0 {
    public final int selector;
    public final BrazeGeofenceManager manager;

    public GeofenceCallback(BrazeGeofenceManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0, 1 or 2, including a negative one, falls through to the last
        // body.
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.o(manager);
            case 1:
                return BrazeGeofenceManager.a(manager);
            case 2:
                return BrazeGeofenceManager.q(manager);
            default:
                return BrazeGeofenceManager.s(manager);
        }
    }
}
