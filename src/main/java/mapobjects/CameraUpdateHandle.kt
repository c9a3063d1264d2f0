package mapobjects

/** A camera move for the map; the maps service reads it from the wrapper [zza] returns. */
typealias CameraUpdateHandle = com.google.android.gms.maps.CameraUpdate
