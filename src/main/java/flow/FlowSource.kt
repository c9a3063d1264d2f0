package flow

/**
 * Cold source of values that sends them to a [FlowCollector2] when collected.
 */
interface FlowSource {
    suspend fun collect(collector: FlowCollector2)
}

/** This source as a kotlinx flow: collecting the flow collects the source into it. */
fun FlowSource.asFlow(): kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.flow {
    val downstream = this
    collect(object : FlowCollector2 {
        override suspend fun emit(value: Any?) = downstream.emit(value)
    })
}
