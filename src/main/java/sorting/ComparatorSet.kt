package sorting

/**
 * The comparators used to sort mapped listings, chosen by [id]. 22 orders the lots of a new
 * construction by ascending price ("prezzo"); lots without a numeric price go last.
 */
class ComparatorSet(private val id: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int =
        when (id) {
            22 -> comparePrices(priceOf(first), priceOf(second))
            else -> throw IllegalArgumentException("Unknown comparator " + id)
        }

    private fun priceOf(item: Any?): Double? {
        val price = (item as? Map<*, *>)?.get("prezzo") ?: return null
        return (price as? Number)?.toDouble() ?: price.toString().toDoubleOrNull()
    }

    private fun comparePrices(first: Double?, second: Double?): Int =
        when {
            first == null && second == null -> 0
            first == null -> 1
            second == null -> -1
            else -> first.compareTo(second)
        }
}
