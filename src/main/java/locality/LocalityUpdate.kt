package locality

/** The callback that receives the location updates of the locality search. */
typealias LocalityUpdate = com.google.android.gms.location.LocationCallback
