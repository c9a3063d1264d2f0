package ad.report.view

/**
 * Text to display; isError marks it as an error message.
 */
data class MessageUiState(

    val value: String,

    val isError: Boolean,
)
