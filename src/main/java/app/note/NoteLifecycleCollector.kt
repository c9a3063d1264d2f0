/*
 * Runs observeNote each time the fragment reaches STARTED and cancels its collectors when the
 * fragment drops below STARTED.
 */
package app.note

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.collectNoteLifecycle(fragment: NoteFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        observeNote(fragment)
    }
}
