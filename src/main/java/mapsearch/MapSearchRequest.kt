package mapsearch

/** What the search map opens with: the type of location to draw, a location to edit and a camera. */
typealias MapSearchRequest = app.mapdraw2.Extras
