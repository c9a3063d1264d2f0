package app.flow

/** A collector of a flow's values, as the mapping collectors name it. */
typealias FlowCollector2<T> = kotlinx.coroutines.flow.FlowCollector<T>
