package callbacks

import android.location.Location
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import reactive.SingleObserver

/**
 * Receives the outcome of a location request on behalf of a blocked caller: the location goes to
 * [locationRef] or the failure to [errorRef], and then [latch] is counted down to release it.
 */
class LocationResultCallback(
    private val locationRef: AtomicReference<Location?>,
    private val latch: CountDownLatch,
    private val errorRef: AtomicReference<Throwable?>,
) : SingleObserver<Any?> {

    override fun onSuccess(value: Any?) {
        locationRef.set(value as Location?)
        latch.countDown()
    }

    override fun onError(error: Throwable) {
        errorRef.set(error)
        latch.countDown()
    }
}
