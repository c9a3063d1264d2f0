package app.locality.flow

import app.mapping.ListMapper
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: ListMapper,
    // every kind maps and forwards the list the same way
    kind: Int,
) : FlowCollector<Any?> {

    /**
     * Throws ClassCastException for any value that is not a List, including null; the kind is
     * ignored.
     */
    override suspend fun emit(value: Any?) =
        downstream.emit(mapper.map(value as List<*>))
}
