package binding

/**
 * Helpers used by generated comparators and bindings.
 */
object FragmentViewBindings {

    /**
     * Negative when [first] is less than [second], zero when equal, positive when greater.
     */
    @JvmStatic
    fun compare(first: Int, second: Int): Int = first.compareTo(second)
}
