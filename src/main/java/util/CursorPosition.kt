package util

/** The cursor position at the end of a text of [textLength] characters. */
fun cursorPosition(textLength: Int): Int = textLength
