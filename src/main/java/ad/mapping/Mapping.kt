package ad.mapping

/**
 * The "of" and "od" sort values; od is optional.
 */
data class Mapping(
    val of: String,
    val od: String?,
) {
    /** The field the results are ordered by; same as [of]. */
    val orderField: String get() = of

    /** The direction of the order, or null for the field's own; same as [od]. */
    val orderDirection: String? get() = od
}
