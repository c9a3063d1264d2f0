@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package textinput

/**
 * Turns the key events of a text field into edits of its value and moves of its selection;
 * Compose's [androidx.compose.foundation.text.TextFieldKeyInput].
 */
internal typealias KeyEventDispatcher = androidx.compose.foundation.text.TextFieldKeyInput
