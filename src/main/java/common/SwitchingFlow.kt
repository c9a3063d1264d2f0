package common

import app.note.SwitchingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of page events that passes every event of [upstream] on through the SwitchingCollector
 * case [kind] selects, with [arg] as the case's value: kind 3 maps the items with an item
 * transform (case 28), kind 2 filters them with an event filter (case 27), any other kind
 * resolves them through a page event resolver (the default case).
 */
class SwitchingFlow<T>(
    private val upstream: Flow<T>,
    private val arg: Any?,
    private val kind: Int,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val caseIndex = when (kind) {
            3 -> 28
            2 -> 27
            else -> 29
        }
        upstream.collect(SwitchingCollector(caseIndex, collector, arg))
    }
}
