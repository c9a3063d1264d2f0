package app.navigation

import app.picker2.PickerElement

/**
 * Opens the picker of the country codes, the current one preselected, under the name the contact
 * form's route collector matches.
 */
typealias PickerOpen = CountryCodePicker

/** The country codes as the picker's elements: each keyed by its code ("+39"), under its country's name. */
val CountryCodePicker.items: List<PickerElement>
    get() = countryCodes.map { PickerElement(it.value, it.label) }

/** The position of the current country code in the picker's elements, or -1 for none. */
val CountryCodePicker.selection: Selection
    get() = Selection(countryCodes.indexOf(currentSelection))

/** The position of the preselected element in a picker's items, or -1 for none. */
data class Selection(private val position: Int) {
    fun index(): Int = position
}
