package ad.mapping

/**
 * The "of" and "od" sort values; od is optional.
 */
data class Mapping(
    val of: String,
    val od: String?,
)
