package listeners

import android.os.Looper
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.location.LocationCallback

/**
 * The registration of a location [listener] with the location service: [holder] keeps the
 * listener and calls it on the main looper, and its key is what removes the registration.
 */
class RegistrationWrapper(listener: LocationCallback) {

    /** The holder of the listener. */
    val holder: ListenerHolder<LocationCallback> =
        ListenerHolders.createListenerHolder(listener, Looper.getMainLooper(), LocationCallback::class.java.simpleName)
}
