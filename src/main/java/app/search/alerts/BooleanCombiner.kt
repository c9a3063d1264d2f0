package app.search.alerts

import app.advertiser.CheckBoxUiState
import ad.report.errors.ReportErrorFlags

/**
 * Combines two boolean values; [variant] selects the combination.
 */
class BooleanCombiner(private val variant: Int) {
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
