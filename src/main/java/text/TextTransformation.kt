package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.VisualTransformation
import styled.StyledText

/** Changes how a text field's text is shown, see [createAnimator]. */
interface TextTransformation : VisualTransformation {
    fun createAnimator(text: StyledText): TransformedText

    override fun filter(text: AnnotatedString): TransformedText = createAnimator(text)
}
