package styled

/** Text with styles, Compose's annotated string. */
typealias StyledText = androidx.compose.ui.text.AnnotatedString
