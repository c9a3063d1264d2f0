package app.picker

import app.picker2.PickerElement

/**
 * The elements of one picker wheel and the element selected when the picker opened, if any.
 */
data class PickerListUiState(
    @JvmField val items: List<PickerElement>,
    @JvmField val initialItem: PickerElement?,
) {
    /** The element the wheel shows as selected; it starts at [initialItem]. */
    @JvmField
    val selected: PickerElement? = initialItem
}
