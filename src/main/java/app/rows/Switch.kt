package app.rows

/**
 * Type code 11; checked is a var, so toggling changes equality and hashCode.
 */
data class Switch(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    var checked: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 11)
