/*
 * Collects the view model's side-effect flow into a kind 1 ScreenEventCollector, which shows a
 * dialog for each value.
 */
package app.messaging.thread

import kotlinx.coroutines.CoroutineScope

class CollectAdEvents(private val fragment: MessagingFragment) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope)
    {
        fragment.viewModel.sideEffectsFlow.collect(ScreenEventCollector(fragment, 1))
    }
}
