package app.messaging.thread

import app.ads.model.MessageType

/**
 * A null description means no description is shown, which is different from an empty string.
 */
data class ParticipantUiState(
    val name: String,
    val description: String?,
    val avatar: String?,
    val type: MessageType?
) {
    /** The line under the name: the same as [description]. */
    val subtitle: String? get() = description
}
