package payload

/**
 * Orders the values of a payload list: nulls first, then numbers by value, then text, then
 * anything else by its string form, so that equal payloads serialise the same way.
 */
object PayloadComparator : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        val rankA = rank(a)
        val rankB = rank(b)
        if (rankA != rankB) return rankA.compareTo(rankB)
        return when (a) {
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is CharSequence -> a.toString().compareTo(b.toString())
            is Boolean -> a.compareTo(b as Boolean)
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun rank(value: Any): Int = when (value) {
        is Boolean -> 0
        is Number -> 1
        is CharSequence -> 2
        else -> 3
    }
}
