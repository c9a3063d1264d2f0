package bm

/** The flow collector under its renamed name. */
typealias j_2<T> = kotlinx.coroutines.flow.FlowCollector<T>
