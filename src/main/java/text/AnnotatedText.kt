package text

/** Text with styled ranges and annotations, as Compose shows it. */
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
