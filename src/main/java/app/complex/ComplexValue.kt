package app.complex

/**
 * The value of a complex filter as its stored map reads: its [type], whether the user typed it
 * ([freeInputMode], stored as "free_input_mode" = "1"), its [format], and the whole stored map
 * ([values]).
 */
data class ComplexValue(
    val type: String?,
    val freeInputMode: Boolean,
    val format: String?,
    val values: Map<String, String>,
)
