package mapmodel

/** A marker shown on the app's map, as the ad detail map presenter hands it back. */
typealias MarkerViewManager = maps.MapMarker
