package metro.geojson

/**
 * The GeoJSON track parser; kind 20 of [app.handlers.LongRecord] parses GeoJSON.
 */
typealias GeoJsonParser = app.handlers.LongRecord
