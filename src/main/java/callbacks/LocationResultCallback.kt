package callbacks

import android.location.Location
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import reactive.SingleObserver

/**
 * Receives the outcome of a location request on behalf of a blocked caller: the location goes to
 * [locationRef] or the failure to [errorRef], and then [latch] is counted down to release it. Built
 * for a pending task instead, it also completes that task with the outcome.
 */
class LocationResultCallback(
    private val locationRef: AtomicReference<Location?>,
    private val latch: CountDownLatch,
    private val errorRef: AtomicReference<Throwable?>,
) : SingleObserver<Any?> {

    private var completion: TaskCompletionSource<Any?>? = null

    /** The registration whose listener asked for the locations; null for a blocked caller. */
    var registration: Any? = null
        private set

    /**
     * For the location updates of [registration] (the registration of a listener): the outcome
     * completes [completion].
     */
    constructor(registration: Any?, completion: TaskCompletionSource<Any?>) :
        this(AtomicReference<Location?>(), CountDownLatch(1), AtomicReference<Throwable?>()) {
        this.registration = registration
        this.completion = completion
    }

    override fun onSuccess(value: Any?) {
        locationRef.set(value as Location?)
        latch.countDown()
        completion?.trySetResult(value)
    }

    override fun onError(error: Throwable) {
        errorRef.set(error)
        latch.countDown()
        completion?.trySetException(error as? Exception ?: RuntimeException(error))
    }
}
