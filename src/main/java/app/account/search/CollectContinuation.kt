/*
 * Emits a single null into the wrapped SelectionCollector when run.
 */
package app.account.search

import app.picker.SelectionCollector

class CollectContinuation(
    private val collector: SelectionCollector
) {

    suspend fun run() {
        collector.emit(null)
    }
}
