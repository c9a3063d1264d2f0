package mapsbinder

import android.os.IBinder
import binder.BaseProxy

/**
 * Client side of the maps service's UI settings interface (which gestures and controls a map
 * shows), reached through [binder]; each setting is one call that writes its value.
 */
class UiSettingsProxy(binder: IBinder) : BaseProxy(binder, DESCRIPTOR) {

    private companion object {
        /** The interface token the maps service checks on each call. */
        const val DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate"
    }
}
