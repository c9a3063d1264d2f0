package app.rows

/**
 * Single stepper entry with type code 18, distinct from its parent Stepper's 8.
 */
data class StepperItem(
    override val position: Int,
    val label: String?,
    override val rowProperties: Map<String, Any>,
) : ContentSource(null, 18)
