package W

/**
 * A growable vector backed by an array, used as a stack by tree walks: [c] is the number of items,
 * new items are inserted with [d] and taken off with [n].
 */
class d_2<T>(@JvmField var a: Array<T?>) {

    /** Number of items held. */
    @JvmField
    var c: Int = 0

    /** Inserts [items] at [index], growing the backing array when needed. */
    fun d(index: Int, items: List<T>) {
        if (items.isEmpty()) return
        val needed = c + items.size
        if (needed > a.size) {
            a = a.copyOf(maxOf(needed, a.size * 2))
        }
        if (index != c) {
            System.arraycopy(a, index, a, index + items.size, c - index)
        }
        for (i in items.indices) {
            a[index + i] = items[i]
        }
        c = needed
    }

    /** Adds [item] at the end, growing the backing array when needed. */
    fun b(item: T) {
        if (c == a.size) {
            a = a.copyOf(maxOf(16, a.size * 2))
        }
        a[c] = item
        c++
    }

    /** True when the vector holds at least one item. */
    fun l(): Boolean = c != 0

    /** Removes and returns the item at [index]. */
    @Suppress("UNCHECKED_CAST")
    fun n(index: Int): T {
        val item = a[index]
        if (index != c - 1) {
            System.arraycopy(a, index + 1, a, index, c - index - 1)
        }
        c--
        a[c] = null
        return item as T
    }
}
