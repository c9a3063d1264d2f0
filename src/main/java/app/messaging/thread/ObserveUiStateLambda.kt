/*
 * Suspends while uiEventsFlow is collected by a ViewStateCollector made from listState and 24.
 */
package app.messaging.thread

import app.dispatch.ViewStateCollector

internal suspend fun MessagingThreadDetailViewModel.observeUiState(listState: androidx.compose.foundation.lazy.LazyListState) {
    uiEventsFlow.collect(ViewStateCollector(listState, 24))
}
