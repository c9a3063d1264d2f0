package parser

/** Reads zone polygons from the JSON map the zone service sends, keyed by zone id. */
internal typealias JsonPolygonParser = app.geo.polygons.JsonPolygonParser
