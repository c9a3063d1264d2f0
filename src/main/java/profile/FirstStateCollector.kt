/*
 * Feeds the view model's firstFlow into the id 0 dialog-event branch of ProfileEventCollector.
 */
package profile

class FirstStateCollector(private val owner: ProfileFragment) {

    suspend fun collect() {
        owner.viewModel.firstFlow.flow.collect(ProfileEventCollector(owner, 0))
    }
}
