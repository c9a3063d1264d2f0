/*
 * Builds two sources over the same list state, with indices 0 and 1. It pairs their latest values
 * and hands each pair to a kind-0 SelectionCollector, which clears focus and reports to the
 * callbacks.
 */
package app.picker

import U.d_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

suspend fun CoroutineScope.combineSources(
    repository: LazyListState,
    session: FocusManager,
    onSuccess: Function1<Any, Unit>,
    onFailure: Function1<Any, Unit>
) {
    val firstSource = d_2.B(ValueProvider(app.animation2.ListRepository(repository), 0))
    val secondSource = d_2.B(ValueProvider(app.animation2.ListRepository(repository), 1))

    // combine emits once both sources have produced a value, then again whenever either emits a
    // new value.
    combine(firstSource, secondSource) { first, second -> first to second }
        .collect(SelectionCollector(session, onSuccess, onFailure, 0))
}
