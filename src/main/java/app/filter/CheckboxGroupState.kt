package app.filter

/**
 * State of a checkbox group: nothing yet, or the selected option keys with the filter map built
 * from them.
 */
sealed interface CheckboxGroupState {

    data object Initial : CheckboxGroupState

    data class Content(
        val selectedItems: Set<String>,
        val filters: Map<String, String>,
        val isLoading: Boolean,
    ) : CheckboxGroupState
}
