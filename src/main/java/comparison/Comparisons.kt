package comparison

/**
 * Comparison helpers callable as plain static functions.
 */
object Comparisons {

    /**
     * Compares two values in natural order; null comes before any value.
     */
    @JvmStatic
    fun <T : Comparable<*>> compareValues(first: T?, second: T?): Int = kotlin.comparisons.compareValues(first, second)
}
