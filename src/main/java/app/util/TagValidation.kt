package app.util

/**
 * Whether [text] typed into a tag list can be added as a tag: it holds more than blanks and no comma,
 * since the tags of a filter are stored joined by commas.
 */
fun isValidTag(text: String): Boolean = text.isNotBlank() && !text.contains(',')
