package U0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/*
 * Compose's text input classes under the names the app's code uses.
 */

/** The field's text with its styles. */
val TextFieldValue.a: AnnotatedString
    get() = annotatedString

/** The selection, packed with its start in the high 32 bits and its end in the low 32 bits. */
val TextFieldValue.b: Long
    get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)

/** The holder of the text field's default transformation. */
object I_2 {
    /** No transformation: the field shows its text as it is. */
    @JvmField
    val a: androidx.compose.ui.text.input.VisualTransformation = androidx.compose.ui.text.input.VisualTransformation.None
}
