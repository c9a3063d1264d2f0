package app.messaging.thread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The collection runs in its own coroutine, so this returns at once and collecting ends when scope
 * is cancelled.
 */
internal suspend fun MessagingThreadDetailViewModel.startObserving(scope: CoroutineScope, listState: H.B_2) {
    scope.launch {
        observeUiState(listState)
    }
}
