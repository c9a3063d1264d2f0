package uitext

/**
 * Text given as a plain string.
 */
data class PlainText(val value: String) : UiText
