package parser

/** Reads zone polygons from a GeoJSON feature collection. */
internal typealias GeoJsonPolygonParser = app.geo.polygons.GeoJsonPolygonParser
