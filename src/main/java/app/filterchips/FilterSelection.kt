package app.filterchips

import app.picker2.PickerElement

/**
 * A filter picked in a picker: the filter's [values] ("key" and "type" of the filter, with the
 * picker's other values) and the elements picked on its [first] and [second] wheel (null when the
 * picker has no such wheel or nothing was picked on it).
 */
data class FilterSelection(
    val values: Map<String, String>,
    val first: PickerElement?,
    val second: PickerElement?,
)
