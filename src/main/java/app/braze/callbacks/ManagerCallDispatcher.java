package app.braze.callbacks;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.managers.a0_2;
import com.braze.managers.a_2;
import com.braze.managers.b0_2;
import com.braze.managers.b_2;

import kotlin.jvm.functions.Function0;

/**
 * Stateless dispatcher whose selector alone chooses a parameterless static call; the numbering is
 * positional, so callers built with a number depend on this exact mapping.
 */
public final class ManagerCallDispatcher implements Function0 {
    public final int selector;

    public ManagerCallDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 28 each map to one call; 29 and every other value, negative ones
        // included, reach the default branch. Appending a new case is safe, but renumbering or
        // inserting changes what existing callers get.
        switch (selector) {
            case 0:
                return BrazeGeofenceManager.b();
            case 1:
                return BrazeGeofenceManager.n();
            case 2:
                return BrazeGeofenceManager.u();
            case 3:
                return BrazeGeofenceManager.x();
            case 4:
                return BrazeGeofenceManager.j();
            case 5:
                return BrazeGeofenceManager.w();
            case 6:
                return BrazeGeofenceManager.r();
            case 7:
                return BrazeGeofenceManager.e();
            case 8:
                return BrazeGeofenceManager.m();
            case 9:
                return BrazeGeofenceManager.y();
            case 10:
                return BrazeGeofenceManager.f();
            case 11:
                return BrazeGeofenceManager.h();
            case 12:
                return BrazeGeofenceManager.Companion.h();
            case 13:
                return BrazeGeofenceManager.Companion.a();
            case 14:
                return BrazeGeofenceManager.Companion.b();
            case 15:
                return BrazeGeofenceManager.Companion.c();
            case 16:
                return BrazeGeofenceManager.Companion.f();
            case 17:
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
            default:
                return b0_2.d();
        }
    }
}
