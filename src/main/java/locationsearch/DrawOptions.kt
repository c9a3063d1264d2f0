package locationsearch

/** What the search map screen opens with: the type of location to draw, a location and a camera. */
typealias DrawOptions = app.mapdraw2.Extras

/** The type of location drawn on the search map: an area (polygon) or a point with its radius. */
typealias LocationType = it.mivenia.android.geo.locality.domain.model.Location.Type
