package semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role

/** The semantics properties set on a node, as the compiled modifiers read and write them. */
typealias ValueMap = androidx.compose.ui.semantics.SemanticsConfiguration

/**
 * Sets the node's role from its index in Compose's [Role] list: 0 button, 1 checkbox, 2 switch,
 * 3 radio button, 4 tab, 5 image, 6 dropdown list.
 */
fun ValueMap.setRole(role: Int) {
    this.role = when (role) {
        0 -> Role.Button
        1 -> Role.Checkbox
        2 -> Role.Switch
        3 -> Role.RadioButton
        4 -> Role.Tab
        5 -> Role.Image
        6 -> Role.DropdownList
        else -> throw IllegalArgumentException("No semantics role with index $role")
    }
}
