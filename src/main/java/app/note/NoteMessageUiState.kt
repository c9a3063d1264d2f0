package app.note

/**
 * Note text paired with the remaining character count.
 */
data class NoteMessageUiState(
    val note: String,
    val charLeftCount: Int
)
