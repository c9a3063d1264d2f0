/*
 * Starts three sibling coroutines that collect the fragment's note UI state, events and updates.
 */
package app.note

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.observeNote(fragment: NoteFragment) {
    launch { collectNoteUiState(fragment) }
    launch { collectNoteEvents(fragment) }
    launch { collectNoteUpdates(fragment) }
}
