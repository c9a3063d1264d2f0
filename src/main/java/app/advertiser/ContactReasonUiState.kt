/*
 * Holds reason entries, an optional selected message and a visibility flag, all defaulting to
 * empty or false.
 */
package app.advertiser

import message.UiMessage

data class ContactReasonUiState(
    val entries: List<ContactReasonEntry> = emptyList(),
    val currentSelection: UiMessage? = null,
    val isVisible: Boolean = false
)
