package textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange

/** The text of a field and its selection (a cursor when collapsed). */
data class FieldValue(
    @JvmField val annotatedText: AnnotatedString,
    val selection: TextRange
)
