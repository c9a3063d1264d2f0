package observables

/**
 * A source of one value known in advance ([Ym.h_2]): it can be moved to another scheduler
 * directly, without the queue of an observe-on operator.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias CachedResult<T> = Ym.h_2
