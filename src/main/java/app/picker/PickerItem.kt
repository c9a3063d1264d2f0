/*
 * Describes one picker row: its label, an optional icon and an external flag.
 */
package app.picker

data class PickerItem(
    val label: String,
    val icon: Int?,
    val isExternal: Boolean,
)
