package search2

/**
 * Value settings for a numeric filter; anyValue 0 stands for the any choice when allowed.
 */
data class FilterValues(
    val formatNumber: Boolean = true,
    val allowAny: Boolean = true,
    val anyValue: Long = 0,
    val unit: String?,
    val prefixUnit: Boolean = true,
    val data: CacheFormat,
)
