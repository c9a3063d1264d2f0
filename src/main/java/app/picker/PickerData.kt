/*
 * Holds the picker's optional info map and up to two optional picker elements.
 */
package app.picker

import app.picker2.PickerElement

data class PickerData(val pickerInfo: HashMap<*, *>?, val firstItem: PickerElement?, val secondItem: PickerElement?) : Marker {
    override fun toString(): String =
        "Data(pickerInfo=$pickerInfo, firstItem=$firstItem, secondItem=$secondItem)"
}
