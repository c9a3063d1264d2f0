/*
 * Passes each searchAreaState value to EditSearchStateCollector(owner, 5) while collecting.
 */
package app.search.alerts

class SaveStateObserver(
    private val owner: EditSearchFragment
) {
    suspend fun run() {
        owner.viewModel.searchAreaState.collect(EditSearchStateCollector(owner, 5))
    }
}
