package agency.detail

/**
 * Puts a count back when the load that raised it fails: a count that an event raised from
 * [count] to [newCount] becomes [count] again; any other count is left as it is, since a later
 * load has changed it since.
 */
class ItemReplacer(private val count: Int, private val newCount: Int) : (Int) -> Int {
    override fun invoke(current: Int): Int = if (current == newCount) count else current
}
