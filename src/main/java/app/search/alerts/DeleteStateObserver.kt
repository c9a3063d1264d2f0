/*
 * Passes each alertsState value to EditSearchStateCollector(owner, 6) while collecting.
 */
package app.search.alerts

class DeleteStateObserver(
    private val owner: EditSearchFragment
) {
    suspend fun run() {
        owner.viewModel.alertsState.collect(EditSearchStateCollector(owner, 6))
    }
}
