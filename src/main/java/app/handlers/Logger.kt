package app.handlers

import com.google.android.gms.measurement.internal.MeasurementLog

/**
 * The measurement service's log, one channel per level (tag "FA"): the service's
 * [MeasurementLog], with the warning channel also under the name [warning].
 */
class Logger() : MeasurementLog() {

    /** A log over the same "FA" channels as [log] (the channels keep no state of their own). */
    constructor(@Suppress("UNUSED_PARAMETER") log: MeasurementLog) : this()

    @JvmField
    val warning: MeasurementLog.LogChannel = warn
}
