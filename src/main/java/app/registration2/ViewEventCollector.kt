/*
 * Collects the view model's route flow through a ViewEventEmitter in UI-event mode.
 */
package app.registration2

class ViewEventCollector(
    private val fragment: RegistrationFragment,
) {

    suspend fun collect() {
        fragment.viewModel.routeFlow.collect(ViewEventEmitter(fragment, 0))
    }
}
