package ui.text

/** Comparisons of text selections, as the text fields make them. */
typealias FocusEquality = text.FocusEquality
