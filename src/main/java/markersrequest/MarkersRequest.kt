package markersrequest

/** A request for the map markers of a search inside the visible region, at a zoom level. */
typealias MarkersRequest = app.markers2.MarkersSearchParams
