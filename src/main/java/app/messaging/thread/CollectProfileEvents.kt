/*
 * Collects the scroll-to-bottom flow into a kind 4 collector, which resets the compose list
 * whenever true arrives.
 */
package app.messaging.thread

import kotlinx.coroutines.CoroutineScope

class CollectProfileEvents(private val fragment: MessagingFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.viewModel.shouldScrollToBottomFlow.collect(ScreenEventCollector(fragment, 4))
    }
}
