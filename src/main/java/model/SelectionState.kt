package model

/** A list of options the user picks one of: their labels and the index of the picked one. */
data class SelectionState(
    val options: List<String> = emptyList(),
    val selectedIndex: Int? = null,
) {
    /** Whether an option has been picked. */
    val hasSelection: Boolean
        get() = selectedIndex != null && selectedIndex in options.indices
}
