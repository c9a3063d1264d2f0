/*
 * Feeds the state holder's event flow into ProfileEventCollector's id 2 main-event branch.
 */
package profile

class ThirdStateCollector(private val owner: ProfileFragment) {

    suspend fun collect() {
        owner.viewModel.stateHolder.eventFlow.flow.collect(ProfileEventCollector(owner, 2))
    }
}
