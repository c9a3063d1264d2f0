package scoped

/**
 * The holders of a lazy layout that are retained (pinned) at the moment, in the order they were
 * first retained; the layout keeps their items composed while they are listed here.
 */
class ScopedStateList : AbstractList<ScopedStateHolder>() {
    private val holders = mutableListOf<ScopedStateHolder>()

    override val size: Int
        get() = holders.size

    override fun get(index: Int): ScopedStateHolder = holders[index]

    /** Lists [holder], retained for the first time. */
    fun add(holder: ScopedStateHolder) {
        holders.add(holder)
    }

    /** Takes [holder] off the list, released by its last retainer. */
    fun remove(holder: ScopedStateHolder) {
        holders.remove(holder)
    }
}
