package app.locality.flow

/**
 * The buttons of the locality search bar: whether the out-of-bounds button shows, which it does
 * while nothing is typed or chosen, and whether the cancel button shows.
 */
data class LocalitySearchButtonsState(
    val isOutBoundButton: Boolean,
    val isCancelButtonVisible: Boolean,
)
