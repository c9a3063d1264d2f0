/*
 * Gives the coroutine FlowCollector, which receives each emitted value, the name ValueCollector.
 */
package stream

typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
