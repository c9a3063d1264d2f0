package app.messaging.thread

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The collection runs in its own coroutine, so this returns at once and collecting ends when scope
 * is cancelled.
 */
internal suspend fun MessagingThreadDetailViewModel.startObserving(scope: CoroutineScope, listState: androidx.compose.foundation.lazy.LazyListState) {
    scope.launch {
        observeUiState(listState)
    }
}

/**
 * The chat screen's launched effect: starts observing the thread's messages for listState in the
 * effect's scope. It is recreated when the view model or the list state changes.
 */
class StartObservingLambda(
    private val viewModel: MessagingThreadDetailViewModel,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startObserving(scope, listState)
    }
}
