package app.ui.helpers

import androidx.compose.foundation.lazy.LazyListState

/**
 * Brings the list back to its first item, where the newest entry is shown, and suspends until the
 * list is there.
 */
suspend fun LazyListState.awaitRefresh() {
    scrollToItem(0)
}
