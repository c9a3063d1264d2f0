/*
 * Passes each isSavedState value, the delete dialog state, to EditSearchStateCollector(owner, 7).
 */
package app.search.alerts

class ErrorStateObserver(
    private val owner: EditSearchFragment
) {

    suspend fun run() {
        owner.viewModel.isSavedState.collect(EditSearchStateCollector(owner, 7))
    }
}
