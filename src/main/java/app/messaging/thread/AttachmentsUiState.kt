/*
 * Immutable attachment screen state, defaulting to an empty list and false.
 */
package app.messaging.thread

public data class AttachmentsUiState(
    public val attachments: List<Any> = emptyList(),
    public val isMaxFileSizeReached: Boolean = false,
)
