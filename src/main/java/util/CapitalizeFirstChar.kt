package util

/** The text with its first character in upper case, such as "lunedì" to "Lunedì". */
fun String.capitalizeFirstChar(): String = replaceFirstChar { it.titlecase() }
