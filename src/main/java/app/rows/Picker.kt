package app.rows

/**
 * Passes null and type code 2 to ContentSource; the code must stay distinct from other row types.
 */
data class Picker(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val label2: String?,
    val label: String?,
    val hasDataSelected: Boolean,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 2)
