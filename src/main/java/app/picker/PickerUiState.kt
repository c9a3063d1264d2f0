package app.picker

/**
 * State of the picker screen: its title, one or two wheels and the confirm button text, null for
 * the default one.
 */
data class PickerUiState(
    @JvmField val title: String,
    @JvmField val isDoublePicker: Boolean,
    @JvmField val alignment: PickerAlignment,
    @JvmField val firstPickerState: PickerListUiState,
    @JvmField val secondPickerState: PickerListUiState,
    @JvmField val confirmButtonText: String? = null,
    /** Whether the confirmed selection is still being applied; the screen shows a spinner then. */
    @JvmField val isLoading: Boolean = false,
)
