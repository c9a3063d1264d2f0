package app.messaging.thread

/** The privacy notice of a thread: whether it is shown. Hidden until the thread status is known. */
data class PrivacyNoticeUiState(val isVisible: Boolean = false)
