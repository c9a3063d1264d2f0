/*
 * A suspending callable that deletes the owning view model's note.
 */
package app.note

class NoteActionLambda(private val owner: NoteViewModel) {
    suspend operator fun invoke() {
        owner.deleteNote()
    }
}
