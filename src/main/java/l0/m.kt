package l0

/** Compose's focus properties modifier node, under the name the focus invalidation pass uses. */
typealias m = androidx.compose.ui.focus.FocusPropertiesModifierNode
