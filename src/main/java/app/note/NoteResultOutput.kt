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
}
