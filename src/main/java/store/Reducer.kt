package store

/**
 * Turns a state into the next one: the action of Segment's sovran store, which the analytics
 * store dispatches to the state of the matching class.
 */
typealias Reducer<S> = sovran.kotlin.Action<S>
