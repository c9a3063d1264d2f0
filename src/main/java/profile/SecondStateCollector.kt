/*
 * Feeds the view model's secondFlow into ProfileEventCollector's id 1 profile-sections branch.
 */
package profile

class SecondStateCollector(private val owner: ProfileFragment) {

    suspend fun collect() {
        owner.viewModel.secondFlow.flow.collect(ProfileEventCollector(owner, 1))
    }
}
