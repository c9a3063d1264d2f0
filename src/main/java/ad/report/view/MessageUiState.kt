package ad.report.view

/**
 * Text to display; isError marks it as an error message.
 */
data class MessageUiState(

    val value: String,

    val isError: Boolean,
) {
    /** The text, as the send button reads it; same as [value]. */
    val text: String get() = value
}
