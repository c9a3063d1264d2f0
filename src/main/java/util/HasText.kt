package util

/** True when the text holds something other than whitespace. */
fun CharSequence.hasText(): Boolean = isNotBlank()
