/*
 * Collects the toast events flow into a kind 2 collector, which opens an existing download or
 * downloads the DocumentMessage.
 */
package app.messaging.thread

import kotlinx.coroutines.CoroutineScope

class CollectMessageEvents(private val fragment: MessagingFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.viewModel.toastEventsFlow.collect(ScreenEventCollector(fragment, 2))
    }
}
