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
    /** Whether the screen runs on a tablet or desktop window, as the window size reports it. */
    @JvmField val isTabletOrDesktop: Boolean = false,
    /** The text typed to filter the wheels' elements, null while none was typed. */
    @JvmField val query: String? = null,
) {
    companion object {
        /**
         * The copy that [ValueFlowCollector] takes by compare-and-set: a clear bit 0 of [mask] sets
         * [isTabletOrDesktop], a clear bit 4 sets [query]; every other field stays as in [state].
         */
        @JvmStatic
        fun `copy$default`(state: PickerUiState, isTabletOrDesktop: Boolean, query: String?, mask: Int): PickerUiState =
            state.copy(
                isTabletOrDesktop = if (mask and 1 == 0) isTabletOrDesktop else state.isTabletOrDesktop,
                query = if (mask and 16 == 0) query else state.query,
            )
    }
}
