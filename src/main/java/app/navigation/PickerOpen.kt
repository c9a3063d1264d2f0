package app.navigation

import app.picker2.PickerElement

/**
 * Opens the picker with [items], the element at [selection] preselected.
 */
data class PickerOpen(
    val items: List<PickerElement>,
    val selection: Selection,
) : NavigationAction {

    /** The position of the preselected element in the items, or -1 for none. */
    data class Selection(private val position: Int) {
        fun index(): Int = position
    }
}
