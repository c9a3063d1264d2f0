package promotions

/** A promotion shown as a badge on an ad of the results carousel. */
data class AdPromotion(
    val adId: String,
    val label: String,
)
