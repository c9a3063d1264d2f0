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
) {
    /**
     * Settings in [unit] whose steps [steps] gives from the filter state, either as ranges (an
     * array of progressions) or as single values (a list of numbers, each its own step); the
     * other settings keep their defaults.
     */
    constructor(unit: String?, steps: (Any?) -> Any?) : this(
        unit = unit,
        data = { state ->
            when (val value = steps(state)) {
                is Array<*> -> Array(value.size) { value[it] as LongProgression }
                is List<*> -> Array(value.size) { val step = (value[it] as Number).toLong(); step..step }
                else -> emptyArray()
            }
        },
    )
}
