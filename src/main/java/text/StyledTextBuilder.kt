package text

import androidx.compose.ui.text.AnnotatedString

/** Builds a [StyledText] from appended texts, keeping their styles and annotations. */
class StyledTextBuilder {

    private val builder = AnnotatedString.Builder()

    /** Appends [text] with its styles and annotations. */
    fun append(text: StyledText) {
        builder.append(text)
    }

    /** The text built so far. */
    fun toStyledText(): StyledText = builder.toAnnotatedString()
}
