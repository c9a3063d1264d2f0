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
)
