package textfield

import text.StyledText

/**
 * The text a field shows: its [base] text, the [annotators] that add styles to it, and the text
 * last built from both ([cached], null until it is first built).
 */
class AnnotatedTextSource(
    val base: StyledText,
    val annotators: List<(TextBuilderScope) -> Unit>,
) {
    var cached: StyledText? = null
}
