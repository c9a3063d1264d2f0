package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector of a flow's values, as the mapping collectors name it: a [FlowCollector] that the
 * Java flow starters can name too.
 */
fun interface FlowCollector2<T> : FlowCollector<T>
