package app.locality.flow

internal class LifecycleCollectCoroutine(
    private val fragment: LocalitySearchFragment,
) {

    suspend fun invokeSuspend() {
        // This call suspends for as long as routeFlow emits. Each action is handled in order by a
        // single collector.
        fragment.viewModel.routeFlow
            .collect(SearchEventCollector(fragment))
    }

}
