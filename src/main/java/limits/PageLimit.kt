package limits

/**
 * How many items one page of a paged request holds.
 */
data class PageLimit(@JvmField val size: Int)
