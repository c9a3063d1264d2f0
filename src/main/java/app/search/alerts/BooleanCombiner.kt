package app.search.alerts

import app.advertiser.CheckBoxUiState
import ad.report.errors.ReportErrorFlags

/**
 * Combines two boolean values; [variant] selects the combination.
 */
class BooleanCombiner(private val variant: Int) : suspend (Any?, Any?) -> Any? {

    /** Built like a suspend lambda of [arity] parameters, as the combined flows take it; the completion is not kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(arity: Int, variant: Int, completion: kotlin.coroutines.Continuation<*>?) : this(variant)

    /** Combines two Boolean values of the combined flows. */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = invoke(p1 as Boolean, p2 as Boolean)

    /**
     * Variants 0, 1 and 3 to 6 return a || b; 2 and anything else return the shown objects, not a
     * Boolean.
     */
    operator fun invoke(a: Boolean, b: Boolean): Any = when (variant) {
        0 -> a || b
        1 -> a || b
        2 -> ReportErrorFlags(a, b)
        3 -> a || b
        4 -> a || b
        5 -> a || b
        6 -> a || b
        else -> CheckBoxUiState(2, b, a)
    }
}
