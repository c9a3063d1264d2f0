package bm

/** The flow collector under the name the save-search collector implements. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
