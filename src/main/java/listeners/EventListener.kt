package listeners

/** Told of each analytics event the measurement service logs (origin, name, parameters and time). */
typealias EventListener = com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
