package d7

/** The created map's lifecycle delegate, which hands a ready map to callbacks. */
typealias j_2 = com.google.android.gms.maps.internal.MapLifecycleDelegate
