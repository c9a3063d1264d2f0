/*
 * Collects the refreshing flow into a kind 3 collector: true opens the router and false dismisses
 * the fragment.
 */
package app.messaging.thread

import kotlinx.coroutines.CoroutineScope

class CollectDetailEvents(private val fragment: MessagingFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.viewModel.isRefreshingFlow.collect(ScreenEventCollector(fragment, 3))
    }
}
