package location

/** Receives the location fixes of a location request. */
typealias LocationCallbackTarget = com.google.android.gms.location.LocationCallback
