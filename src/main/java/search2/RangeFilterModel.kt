package search2

/**
 * A range filter (a double picker of a lower and an upper bound), as the filter runtime reads it;
 * the preset range filters are [SearchDefaultProperties].
 */
typealias RangeFilterModel = SearchDefaultProperties

/**
 * Whether the bounds are typed in freely rather than picked among the offered steps. The preset
 * range filters offer the fixed steps of their numeric value settings only, so a
 * stored bound is shown snapped to the nearest step.
 */
val RangeFilterModel.freeInputMode: Boolean
    get() = false
