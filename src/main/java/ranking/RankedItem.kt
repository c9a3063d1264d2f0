package ranking

/**
 * An item ranked by [priority], lowest first; items of equal priority keep the order given by
 * [order], their position when they were added.
 */
interface RankedItem {
    fun priority(): Float

    fun order(): Int
}
