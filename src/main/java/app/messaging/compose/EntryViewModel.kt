package app.messaging.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** The work of an entry being composed, run in [scope]; [cancel] stops all of it. */
class EntryViewModel(private val scope: CoroutineScope) {

    /** Cancels the entry's work still running in its scope. */
    fun cancel() = scope.cancel()
}
