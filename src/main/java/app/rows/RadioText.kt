package app.rows

/**
 * Row with type code 14; checked is mutable, so equality and hashCode change when toggled.
 */
data class RadioText(
    override val position: Int,
    val icon: Int?,
    val label: String?,
    var checked: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 14)
