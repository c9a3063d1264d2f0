/*
 * Collects the dialog view model's route flow, suspending until that flow completes or is
 * cancelled.
 */
package ads.list

import app.dispatch.ViewStateCollector

class StateCollector(private val owner: AdsCollectionDialog) {
    suspend operator fun invoke() {
        val value = owner.viewModel.value as RenveLioViewModel
        value.routeFlow.collect(ViewStateCollector(owner, 12))
    }
}
