package dialogs

/** Whether the host's dialog is showing. */
data class DialogState(
    val visible: Boolean,
)
