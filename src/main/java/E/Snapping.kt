package E

import androidx.compose.foundation.lazy.LazyListState

/*
 * Compose's snapping classes under the names the composer-level code of Im.ActivityIntents uses.
 */

typealias SnapLayoutInfoProvider = androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider

typealias SnapFlingBehavior = androidx.compose.foundation.gestures.snapping.SnapFlingBehavior

/** Snaps the items of the list held by [listState] to its center. */
fun ListSnapLayoutInfoProvider(listState: LazyListState): SnapLayoutInfoProvider =
    androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider(listState)
