package text

/** A text with styles and annotations on ranges of it. */
typealias StyledText = androidx.compose.ui.text.AnnotatedString
