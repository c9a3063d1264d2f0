package app.ads

/** A request for the map markers of a search inside the visible region, at a zoom level. */
typealias AdsRequest = app.markers2.MarkersSearchParams
