package com.google.android.gms.internal.measurement

import android.util.Pair
import com.google.android.gms.measurement.api.AppMeasurementSdk
import java.util.concurrent.Executor

/**
 * The client of the measurement service: its log tag ([a]), the service once it is loaded ([h],
 * null before), the event listeners registered with their handlers ([e]), and the thread calls
 * to the service are queued on ([b]).
 */
class j0_2(
    @JvmField val a: String,
    @JvmField val h: Service?,
    private val executor: Executor,
) {
    /** Each registered listener with the handler the service was given for it. */
    @JvmField
    val e: MutableList<Pair<AppMeasurementSdk.OnEventListener, g0_2>> = ArrayList()

    /** Queues [task] on the client's thread. */
    fun b(task: a0_2) {
        executor.execute(task)
    }

    /** The measurement service, as loaded from Play services. */
    interface Service {
        fun registerOnMeasurementEventListener(handler: g0_2)
    }
}
