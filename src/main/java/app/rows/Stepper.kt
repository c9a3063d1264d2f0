package app.rows

/**
 * Type code 8; selectedIndex is stored as given, with no check against values bounds.
 */
data class Stepper(
    override val position: Int,
    val title: String?,
    val icon: Int?,
    val values: ArrayList<StepperItem>,
    val selectedIndex: Int,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 8)
