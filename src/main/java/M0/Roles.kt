package M0

import androidx.compose.ui.semantics.Role

/*
 * Compose's semantics classes under the names the app's code uses.
 */

typealias SemanticsProperties = androidx.compose.ui.semantics.SemanticsProperties

/**
 * The role numbered value: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image,
 * 6 dropdown list.
 */
fun g_2(value: Int): Role = when (value) {
    0 -> Role.Button
    1 -> Role.Checkbox
    2 -> Role.Switch
    3 -> Role.RadioButton
    4 -> Role.Tab
    5 -> Role.Image
    6 -> Role.DropdownList
    else -> throw IllegalArgumentException("Unknown role $value")
}
