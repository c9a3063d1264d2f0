package search2

/**
 * How a range filter's label reads: one exact value, from a lower bound, up to an upper bound, or
 * between both bounds.
 */
enum class SearchRangeMode {
    EXACTLY,
    FROM_TO,
    STARTING_FROM,
    UP_TO
}
