package strings

/** True when [text] is null, empty or only whitespace. */
fun isNullOrBlank(text: CharSequence?): Boolean = text.isNullOrBlank()
