package strings

/** True when the text holds at least one character. */
fun CharSequence?.isNotNullNorEmpty(): Boolean = !isNullOrEmpty()

/** True when the text holds something other than whitespace. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

/** True when the text holds at least one character. */
fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

/** True when the text holds at least one character. */
@JvmName("isTextNotNullOrEmpty")
fun isNotNullOrEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

/** The text without leading and trailing whitespace. */
val CharSequence.trimmed: CharSequence
    get() = trim()
