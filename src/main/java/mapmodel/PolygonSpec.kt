package mapmodel

/** What a polygon added to the Google map looks like; the Maps options the service bridge takes. */
typealias PolygonSpec = com.google.android.gms.maps.model.PolygonOptions
