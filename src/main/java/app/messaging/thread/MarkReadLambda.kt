package app.messaging.thread

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks the thread of [viewModel] as read up to its latest message; launched once per screen
 * (see [MessagingThreadDetailViewModel.markReadStarted]). [completion] is unused.
 */
class MarkReadLambda(
    private val viewModel: MessagingThreadDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendPendingMessage()
    }
}
