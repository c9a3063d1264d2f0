package renlefen.data

import polygon.PolygonParser

/**
 * The points of the outer ring of the first polygon in [json].
 */
internal suspend fun PolygonParser.parse(json: String) = parsePolygonsRaw(json)
