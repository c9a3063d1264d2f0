package search2

/*
 * The bounds of a range label ([SearchRuntimeConfig.range]) as the range chips read them: a range
 * chip is always built with its bounds, so reading one without them is an error.
 */

/** The start of the range; fails when the range has no bounds. */
val Pair<*, *>?.first: Any?
    get() = checkNotNull(this) { "Expected a range with bounds" }.first

/** The end of the range, null for an open end; fails when the range has no bounds. */
val Pair<*, *>?.second: Any?
    get() = checkNotNull(this) { "Expected a range with bounds" }.second
