package app.handlers

/**
 * One level of the measurement service's log (verbose, debug, info, the warning and the error
 * channels), as the log relay names it.
 */
typealias AlertsViewModel = com.google.android.gms.measurement.internal.MeasurementLog.LogChannel
