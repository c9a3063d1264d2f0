package navigation

import app.picker2.PickerElement

/**
 * Opens the picker of one filter of the search ([filter]), whose options it offers.
 */
data class OpenPickerEvent(val filter: PickerFilter) : app.navigation.NavigationAction {

    /** A filter chosen from a picker: [pickerConfig] holds the options the picker offers. */
    data class PickerFilter(val pickerConfig: List<PickerElement>)
}
