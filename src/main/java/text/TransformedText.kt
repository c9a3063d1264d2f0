package text

/** A text as shown, with the mapping of its offsets. */
typealias TransformedText = androidx.compose.ui.text.input.TransformedText
