package location

import android.os.IBinder
import binder.BaseProxy

/** Calls to the fused location service of Play services (IGoogleLocationManagerService). */
class LocationServiceProxy(binder: IBinder) : BaseProxy(binder, DESCRIPTOR) {

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.location.internal.IGoogleLocationManagerService"
    }
}
