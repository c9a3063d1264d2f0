package textutils

/** True when the text holds something other than whitespace. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()
