package map.shape

/**
 * A shape drawn on the map: a [PolygonShape] or a [CircleShape].
 */
sealed interface MapShape
