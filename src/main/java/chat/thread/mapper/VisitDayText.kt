package chat.thread.mapper

/**
 * The text of a requested visit day as the chat shows it: the day as sent, empty when missing.
 */
fun String?.toBootstrapString(): String = this?.trim().orEmpty()
