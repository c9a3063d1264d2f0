package listing

/**
 * A room price value read from [source] and stored under [target].
 */
data class PriceField(
    val source: String,
    val target: String,
)
