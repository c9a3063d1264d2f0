package O0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

/**
 * Builds an annotated string: text appended piece by piece, with span styles over ranges of it.
 */
class c_2 {
    private val builder = AnnotatedString.Builder()

    /** Appends text. */
    fun d(text: String) = builder.append(text)

    /** Applies style to the characters from start up to end. */
    fun b(style: SpanStyle, start: Int, end: Int) = builder.addStyle(style, start, end)

    /** The annotated string built so far. */
    fun h(): AnnotatedString = builder.toAnnotatedString()
}
