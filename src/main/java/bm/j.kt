package bm

/**
 * The flow collector under the name the edit-search collector implements.
 */
typealias j<T> = kotlinx.coroutines.flow.FlowCollector<T>
