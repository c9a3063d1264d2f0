package app.home

import kotlinx.coroutines.flow.collect

/**
 * Collector for the unsubscribed search events of [HomePageFragment.viewModel].
 */
class DialogFlowCollector(
    private val fragment: HomePageFragment,
) {
    suspend fun invokeSuspend() {
        val presenter = fragment.viewModel()

        // Case index 0 of HomeEventCollector handles unsubscribed search events. This suspends
        // until the flow completes or the coroutine is cancelled.
        val collector = HomeEventCollector(fragment, 0)

        presenter.unsubscribedSearch.collect(collector)
    }
}
