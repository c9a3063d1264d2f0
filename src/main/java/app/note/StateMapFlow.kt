package app.note

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow derived from [source]: with [kind] 1 it emits whether [source] currently holds a value
 * (true for anything but null), e.g. a dialog shown while a pending search id is set.
 */
class StateMapFlow(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            1 -> source.collect { value -> collector.emit(value != null) }
            else -> throw IllegalArgumentException("Unknown state map kind $kind")
        }
    }
}
