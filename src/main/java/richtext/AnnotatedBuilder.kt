package richtext

/** Builds an annotated string: styled ranges and links over appended text. */
typealias AnnotatedBuilder = androidx.compose.ui.text.AnnotatedString.Builder
