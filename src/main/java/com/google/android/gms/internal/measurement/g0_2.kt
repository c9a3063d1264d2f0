package com.google.android.gms.internal.measurement

import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk

/**
 * The handler the measurement service calls for each logged event; it passes the event on to
 * [listener].
 */
class g0_2(@JvmField val listener: AppMeasurementSdk.OnEventListener) {

    /** Passes the event [name] from [origin], with [params] and its [timestampMillis], to the listener. */
    fun onEvent(origin: String, name: String, params: Bundle, timestampMillis: Long) {
        listener.onEvent(origin, name, params, timestampMillis)
    }
}
