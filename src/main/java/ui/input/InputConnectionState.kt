package ui.input

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The state of a text field's input connection: its text, [selection] and composing range, as
 * Compose's text fields hold it.
 */
typealias InputConnectionState = TextFieldValue

/**
 * The composing range of the input method (the text it is still composing), null when none; a
 * field's state is written again when only this range changes.
 */
val TextFieldValue.focus: TextRange?
    get() = composition
