package flow

/**
 * Cold source of values that sends them to a [FlowCollector2] when collected. It is also a
 * kotlinx flow: a plain collector is wrapped into a [FlowCollector2].
 */
interface FlowSource : kotlinx.coroutines.flow.Flow<Any?> {
    suspend fun collect(collector: FlowCollector2)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) =
        collect(collector as? FlowCollector2 ?: object : FlowCollector2 {
            override suspend fun emit(value: Any?) = collector.emit(value)
        })
}

/** This source as a kotlinx flow: collecting the flow collects the source into it. */
fun FlowSource.asFlow(): kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.flow {
    val downstream = this
    collect(object : FlowCollector2 {
        override suspend fun emit(value: Any?) = downstream.emit(value)
    })
}

/** This flow as a source: collecting the source collects the flow into the collector; a source stays itself. */
fun kotlinx.coroutines.flow.Flow<*>.asFlowSource(): FlowSource = this as? FlowSource ?: object : FlowSource {
    override suspend fun collect(collector: FlowCollector2) = this@asFlowSource.collect(collector)
}
