package app.rows

/**
 * Type code 20; values is a single nullable string rather than a list.
 */
data class TagListItem(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: String?,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 20)
