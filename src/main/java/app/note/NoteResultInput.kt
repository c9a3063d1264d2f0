/*
 * Wraps note parameters as a single input value.
 */
package app.note

data class NoteResultInput(
    val params: NoteResultInputParams
)
