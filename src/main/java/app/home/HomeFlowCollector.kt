package app.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the home view model's flows, picked by kind: 0 the section list state, 1 the
 * prompt state, 2 the unsubscribed search, 3 the cookies banner state, 4 the navigation actions.
 * Each value goes to the [HomeEventCollector] case that handles that flow.
 */
class HomeFlowCollector(
    fragment: HomeFragment,
    kind: Int,
) : FlowCollector<Any?> {
    private val collector = HomeEventCollector(
        fragment,
        when (kind) {
            0 -> 1
            1 -> 2
            2 -> 0
            4 -> 3
            // Any case index above 3 is the cookies banner case of HomeEventCollector.
            else -> 4
        }
    )

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
