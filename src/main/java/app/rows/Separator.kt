package app.rows

/**
 * Separator row with type code 10; options is kept as a raw nullable string.
 */
data class Separator(
    override val position: Int,
    val options: String?,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 10)
