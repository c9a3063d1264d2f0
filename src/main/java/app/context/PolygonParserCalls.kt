package app.context

import app.geo.polygons.PolygonParser

/** The polygons in [json], under the call form the polygon repositories use. */
internal suspend fun PolygonParser.parse(json: String): List<Polygon> = parsePolygons(json)
