package c7

/** The fused location client's callback type, under which location listeners are registered and keyed. */
typealias d_2 = com.google.android.gms.location.LocationCallback
