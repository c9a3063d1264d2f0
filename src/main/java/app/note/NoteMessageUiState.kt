package app.note

/**
 * Note text paired with the remaining character count.
 */
data class NoteMessageUiState(
    val note: String,
    val charLeftCount: Int
) {
    /** The note text, as the character counter reads it. */
    val text: String
        get() = note

    /** The characters still allowed, as the character counter reads it. */
    val remainingCount: Int
        get() = charLeftCount
}
