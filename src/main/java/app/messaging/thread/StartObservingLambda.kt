package app.messaging.thread

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The chat screen's launched effect: starts observing the thread's messages for listState in the
 * effect's scope. It is recreated when the view model or the list state changes.
 */
class StartObservingLambda(
    private val viewModel: MessagingThreadDetailViewModel,
    private val listState: H.B_2,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startObserving(scope, listState)
    }
}
