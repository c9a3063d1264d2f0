package O0

/** The laid out paragraphs of a text. */
typealias o_2 = androidx.compose.ui.text.MultiParagraph
