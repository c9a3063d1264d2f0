package app.mapsize

/**
 * A map image size in points and the scale it is drawn at; its pixel width is width * scale.
 */
data class SizeCandidate(
    val width: Int,
    val height: Int,
    val scale: Int,
)
