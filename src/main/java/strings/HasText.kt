package strings

/** Whether the text has any character at all: null and empty text have none. */
fun CharSequence?.hasText(): Boolean = !isNullOrEmpty()
