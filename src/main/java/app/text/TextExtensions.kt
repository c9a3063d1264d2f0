package app.text

/** The string with [args] put into its format specifiers; without args it is returned as it is. */
fun String.formatArgs(vararg args: Any?): String = if (args.isEmpty()) this else String.format(this, *args)

/** The string, or null when it is null or blank. */
fun String?.takeUnlessBlank(): String? = if (isNullOrBlank()) null else this

/** Whether [value] has something to show. */
fun hasValue(value: String?): Boolean = !value.isNullOrBlank()

/** Whether [text] has something to show. */
fun hasText(text: String?): Boolean = !text.isNullOrBlank()
