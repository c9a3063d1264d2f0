package collection

import ui.RankedItem

/**
 * A growable array of tree nodes: [content] holds the nodes in its first [size] slots, and grows
 * (doubling) when full.
 */
class RankedItemVector(content: Array<RankedItem?>) {

    /** The backing array; the slots from [size] on are empty. */
    var content: Array<RankedItem?> = content
        private set

    /** How many nodes the vector holds. */
    var size: Int = 0
        private set

    /** Adds [item] at the end. */
    fun add(item: RankedItem) {
        if (size == content.size) {
            content = content.copyOf(maxOf(1, size * 2))
        }
        content[size++] = item
    }
}
