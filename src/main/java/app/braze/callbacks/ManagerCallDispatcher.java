/*
 * Serves as one Function0 type for many message producers around geofencing and several manager
 * classes. Selectors 0 to 16 return constant strings, and 17 onward delegate to static methods on
 * a_2, a0_2, b_2 and b0_2. Only the selector is stored, so each instance keeps returning the same
 * kind of value, while the delegating cases call their target again on every invoke.
 */
package app.braze.callbacks;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.a0_2;
import com.braze.managers.a_2;
import com.braze.managers.b0_2;
import com.braze.managers.b_2;

import kotlin.jvm.functions.Function0;

public final class ManagerCallDispatcher implements Function0 {
    public final int selector;

    public ManagerCallDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors are positional: the caller stores only the int, so inserting or renumbering a
        // case silently changes what every instance built with a later number returns. A wrong
        // number yields the wrong text rather than an error.
        switch (selector) {
            case 0:
                // Cases 0 to 16 make no call; their text covers geofence setup, teardown,
                // permission checks and server-configuration outcomes.
                return "Calling setUpGeofences on geofence manager init";
            case 1:
                return "Braze geofences not enabled. Not adding new geofences to local storage.";
            case 2:
                return "Unregistering any Braze geofences from Google Play Services.";
            case 3:
                return "Tearing down all geofences.";
            case 4:
                return "Braze Geofence API is not available";
            case 5:
                return "Braze geofences not enabled. Not un-registering geofences.";
            case 6:
                return "Braze geofences not enabled. Geofences not set up.";
            case 7:
                return "Location permissions granted and Google Play Services available. Braze Geofencing enabled via config.";
            case 8:
                return "Braze geofences not enabled. Not posting geofence report.";
            case 9:
                return "Did not find stored geofences.";
            case 10:
                return "Braze Geofences disabled or Braze location collection disabled in local configuration. Geofences not enabled.";
            case 11:
                return "Background location access permission not found. Geofences not enabled.";
            case 12:
                return "Could not get pending intent to setup geofences";
            case 13:
                return "Geofences enabled in server configuration.";
            case 14:
                return "Geofences explicitly disabled via server configuration.";
            case 15:
                return "Geofences implicitly disabled via server configuration.";
            case 16:
                return "***Geofence API not found. Please include the android-sdk-location module***";
            case 17:
                // From here on each case returns whatever its static target yields, evaluated
                // fresh on each invoke.
                return a_2.b();
            case 18:
                return a0_2.i();
            case 19:
                return a0_2.j();
            case 20:
                return a0_2.b();
            case 21:
                return a0_2.e();
            case 22:
                return a0_2.d();
            case 23:
                return b_2.b();
            case 24:
                return b0_2.c();
            case 25:
                return b0_2.f();
            case 26:
                return b0_2.g();
            case 27:
                return b0_2.h();
            case 28:
                return b0_2.i();
            // Selector 29 and any value outside 0 to 28, including negatives, fall here and call
            // b0_2.d(), so an out-of-range selector returns this value instead of failing.
            default:
                return b0_2.d();
        }
    }
}
