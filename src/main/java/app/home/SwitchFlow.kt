package app.home

import flow.FlowCollector2
import flow.FlowSource
import kotlinx.coroutines.flow.Flow

/**
 * A screen's state flow taken from another flow: collecting it collects [source] and hands on
 * every value, in order. [owner] is the screen object the flow belongs to and [kind] names the
 * screen's flow (9: the agency filters' current search); every kind passes its values on
 * unchanged.
 */
open class SwitchFlow(
    private val source: Flow<Any?>,
    val owner: Any?,
    val kind: Int,
) : FlowSource {
    override suspend fun collect(collector: FlowCollector2) {
        source.collect(collector)
    }
}
