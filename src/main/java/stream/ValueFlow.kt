package stream

/**
 * A cold source of values of type [T], as the flow combiner takes and fuses them: the project's
 * [flow.FlowSource], whose collector casts each value.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ValueFlow<T> = flow.FlowSource
