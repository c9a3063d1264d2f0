package locationrequest

/** A request for one current location fix. */
typealias SingleFixRequest = com.google.android.gms.location.CurrentLocationRequest
