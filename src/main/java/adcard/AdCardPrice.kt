package adcard

/**
 * The price shown on an ad card: the amount as formatted text and the label set beside it (for
 * example the rent period). Either may be missing.
 */
data class AdCardPrice(
    val price: String?,
    val label: String?,
)
