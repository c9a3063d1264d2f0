package com.google.android.gms.internal.measurement

/**
 * A call to the measurement service queued on its client's thread, for when it could not be made
 * on the calling thread: kind 3 registers [handler] for the logged events.
 */
class a0_2(
    @JvmField val client: j0_2,
    @JvmField val handler: g0_2,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        val service = client.h
        if (service == null) {
            android.util.Log.w(client.a, "Measurement service not available, event listener not registered.")
            return
        }
        if (kind == 3) service.registerOnMeasurementEventListener(handler)
    }
}
