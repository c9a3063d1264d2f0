package app.rows

/**
 * Spacer row with type code 17, carrying only position and row properties.
 */
data class Spacer(
    override val position: Int,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 17)
