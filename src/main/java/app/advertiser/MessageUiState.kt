/*
 * Pairs a message string with a visibility flag.
 */
package app.advertiser

public data class MessageUiState(
    val value: String,
    val isVisible: Boolean
)
