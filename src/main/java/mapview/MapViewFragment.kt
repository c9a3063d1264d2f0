package mapview

/** The fragment that shows a Google map, made with the map's options. */
typealias MapViewFragment = com.google.android.gms.maps.SupportMapFragment
