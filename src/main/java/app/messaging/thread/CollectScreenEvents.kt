/*
 * Collects the route flow into a kind 0 collector, which turns each NavigationAction into an
 * activity, URL, gallery or call.
 */
package app.messaging.thread

import kotlinx.coroutines.CoroutineScope

class CollectScreenEvents(private val fragment: MessagingFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.routeViewModel.routeFlow.collect(ScreenEventCollector(fragment, 0))
    }
}
