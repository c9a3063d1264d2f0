package app.messaging.thread

import app.dispatch.ViewStateCollector

internal suspend fun MessagingThreadDetailViewModel.observeUiState(listState: H.B_2) {
    // Collects UI events with a collector bound to the list state. The call suspends until the
    // flow completes.
    uiEventsFlow.collect(ViewStateCollector(listState, 24))
}
