/*
 * Makes the PolygonParser of app.geo.polygons usable under the polygon package name.
 */
package polygon

typealias PolygonParser = app.geo.polygons.PolygonParser
