package d7

/** Play services' map fragment under its short name. */
typealias e_2 = com.google.android.gms.maps.SupportMapFragment
