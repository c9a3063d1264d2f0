/*
 * Suspends in collect on the list state's g.a with a ViewStateCollector built from selectedOne and
 * 7. run returns when collect does.
 */
package app.picker

import androidx.compose.runtime.MutableState
import app.dispatch.ViewStateCollector

class ResetSelectionJob(
    val repository: androidx.compose.foundation.lazy.LazyListState,
    val selectedOne: MutableState<Any?>
) {
    suspend fun run() {
        repository.g.a.collect(ViewStateCollector(selectedOne, 7))
    }
}
