package l0

/** Compose's focus event modifier node, under the name the focus invalidation pass uses. */
typealias c_2 = androidx.compose.ui.focus.FocusEventModifierNode
