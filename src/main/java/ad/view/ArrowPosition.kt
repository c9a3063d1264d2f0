package ad.view

/**
 * Side of a bubble its arrow points from.
 */
enum class ArrowPosition {
    TOP,
    BOTTOM,
}
