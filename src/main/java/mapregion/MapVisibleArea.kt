package mapregion

/** The four corners and bounds of the part of the map shown on screen. */
typealias MapVisibleArea = com.google.android.gms.maps.model.VisibleRegion
