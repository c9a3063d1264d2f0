package map

/** Hears that a Google map is ready to use. */
typealias MapReadyCallback = com.google.android.gms.maps.OnMapReadyCallback
