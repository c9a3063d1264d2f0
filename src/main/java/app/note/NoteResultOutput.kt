package app.note

import ad.detail2.OpeningMode

/**
 * Null notes or openingPoint are allowed; hasNoteChanged carries the change flag separately.
 */
data class NoteResultOutput(
    val notes: String?,
    val hasNoteChanged: Boolean,
    val openingPoint: OpeningMode?,
) {
    /** The note text, under the name the ad detail screen reads it by. */
    val note: String?
        get() = notes

    /** Whether the ad detail screen confirms the result with a message: only a changed note does. */
    val showMessage: Boolean
        get() = hasNoteChanged

    /** The anchor the note screen was opened from, under the name the ad detail's note event reads it by. */
    val noteAction: OpeningMode?
        get() = openingPoint
}
