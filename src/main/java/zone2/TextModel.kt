package zone2

/**
 * A title to show; null shows none.
 */
data class TextModel(val text: String?)
