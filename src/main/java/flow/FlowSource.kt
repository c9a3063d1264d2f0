package flow

/**
 * Cold source of values that sends them to a [FlowCollector2] when collected.
 */
interface FlowSource {
    suspend fun collect(collector: FlowCollector2)
}
