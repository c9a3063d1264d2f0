package app.galsatro

import maps.MapMarker

/** A marker added straight to the Google map, wrapped like every other app marker. */
typealias GoogleMapMarker = MapMarker
