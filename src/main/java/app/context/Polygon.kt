package app.context

/** A zone polygon as the zone repositories read and cache it. */
typealias Polygon = app.geo.polygon.MultiPolygonModel
