package io.sentry.util

/**
 * A value computed by [evaluator] on the first read and kept after, like Sentry's
 * [LazyEvaluator]; client report storage holds its counters in one.
 */
class e_2(evaluator: LazyEvaluator.Evaluator<*>) {

    private val lazyValue = LazyEvaluator(evaluator)

    /** The value, computed on the first call; later calls return the same value. */
    fun a(): Any? = lazyValue.value
}
