/*
 * Tracks a note-saved event, then saves the view model's note text, or deletes the note instead
 * when that text is null or blank.
 */
package app.note

import ad.detail2.NoteSavedEvent
import util.hasText

class SaveNoteLambda(private val vm: NoteViewModel) {
    suspend operator fun invoke() {
        val noteString = vm.noteText.value
        val args = vm.args
        // A null args.note counts as no existing note.
        val alreadyHasNote = args.note?.hasText() ?: false

        // Log event with the event info in the constructor
        val event = NoteSavedEvent(
            alreadyHasNote,
            noteString,
            args.entryPoint,
            args.adInfo
        )
        vm.tracker.track(event)

        // Call update/delete accordingly:
        if (!noteString.isNullOrBlank()) vm.updateNote(noteString)
        else vm.deleteNote()
    }

}
