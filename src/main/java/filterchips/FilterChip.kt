package filterchips

/**
 * One chip of the agency's filter row: the filter [key], its current [value], the [label] shown
 * instead of the value when there is one, whether the chip is [active] (a value differs from the
 * default) and the [iconType] drawn before it (28 the sort icon, 24 a filter).
 */
data class FilterChip(
    val key: String,
    val value: String?,
    val label: String?,
    val active: Boolean,
    val iconType: Int,
) {
    /** The text the chip shows. */
    val text: String?
        get() = label ?: value
}
