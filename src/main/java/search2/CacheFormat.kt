package search2

import kotlin.ranges.LongProgression

/**
 * Supplies the numeric steps a filter offers, read from the current filter state (the
 * [FilterValues.data] of a numeric filter).
 */
typealias CacheFormat = (SearchState) -> Array<LongProgression>
