package app.rows

/**
 * Type code 6; values holds CheckboxItem rows, and isSingleRow is carried alongside them.
 */
data class SingleSelectionCheckboxGroup(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val isSingleRow: Boolean,
    val values: ArrayList<CheckboxItem>,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 6)
