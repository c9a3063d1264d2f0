package sensor

/** True when the text holds at least one character. */
fun CharSequence?.hasText(): Boolean = !isNullOrEmpty()

/** True when the text holds something other than whitespace. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
