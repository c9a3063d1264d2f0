@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

/**
 * The text field's value prepared for one key command: the cursor moves and selections the
 * command makes are applied to it, then read back as the new selection; Compose's
 * [androidx.compose.foundation.text.selection.TextFieldPreparedSelection].
 */
internal typealias FocusSession = androidx.compose.foundation.text.selection.TextFieldPreparedSelection
