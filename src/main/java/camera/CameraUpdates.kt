package camera

/**
 * The factory of the Google map camera moves (to a point and zoom, to a box of points).
 */
typealias CameraUpdates = com.google.android.gms.maps.CameraUpdateFactory
