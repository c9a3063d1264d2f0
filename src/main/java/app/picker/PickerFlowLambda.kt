/*
 * Watches two values read from a lazy list's scroll state and hands the latest pair to callbacks
 * that receive picker elements.
 */
package app.picker

import androidx.compose.runtime.snapshotFlow
import app.collect.CallbackCollector
import app.flow.MappedFlow
import app.picker2.PickerElement
import kotlinx.coroutines.flow.combine

class PickerFlowLambda(
    private val scrollState: androidx.compose.foundation.lazy.LazyListState,
    private val onFirst: (PickerElement) -> Unit,
    private val onSecond: (PickerElement) -> Unit
) {
    suspend fun run() {
        val first = snapshotFlow(ScrollStateReader(scrollState, 2))
        val second = snapshotFlow(ScrollStateReader(scrollState, 3))
        // combine emits only after both flows have produced a value, then again whenever either
        // one changes. The second flow is first wrapped by MappedFlow and bm.u_2.o.
        combine(first, bm.u_2.o(MappedFlow(second, 2))) { a, b -> a to b }
            .collect(CallbackCollector(4, onFirst, onSecond))
    }
}
