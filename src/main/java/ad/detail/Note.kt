package ad.detail

import app.callbacks.ReferenceDispatcher

/**
 * Data class for Note
 */
data class Note(

    /**
     * A note
     */
    val note: String?,

    /**
     * Callback for "Insert note" button
     */
    val onInsertNoteClick: ReferenceDispatcher,

    ) : SectionState(AdSectionType.NOTE)
