package app.rows

/**
 * Tab row with type code 15; values holds TabItem entries using code 16.
 */
data class TabGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: ArrayList<TabItem>,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 15)
