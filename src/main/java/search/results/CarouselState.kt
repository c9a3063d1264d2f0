package search.results

/**
 * Immutable snapshot; every field defaults to empty or false, so CarouselState() is a hidden, idle
 * carousel.
 */
data class CarouselState(
    val ads: List<Any> = emptyList(),
    val isVisible: Boolean = false,
    val isReloading: Boolean = false,
    val pageIndexMap: Map<String, Int> = emptyMap(),
    /** Display flags of each ad of the carousel by id: bit 8 hides the ad, bit 4 shows it large. */
    val flagsById: Map<String?, Int> = emptyMap(),
    /** The promotion badge of each ad by listing id; null when none is known yet. */
    val promotionsByAdId: Map<String?, promotions.AdPromotion>? = null,
)
