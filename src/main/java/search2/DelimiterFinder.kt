/*
 * Scans text for the earliest of several delimiters from a start index and returns the match
 * position with the delimiter's length, or null. Kind 0 ignores the second argument, checks that
 * the first is a FiltersState and returns the delimiter list.
 */
package search2

class DelimiterFinder(
    val delimiters: List<String>,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? = when (kind) {
        0 -> {
            p1 as FiltersState
            delimiters
        }
        else -> findNext(p1 as CharSequence, p2 as Int)
    }

    // Finds the first delimiter occurring at or after p2; returns its index and length.
    private fun findNext(
        p1: CharSequence,
        p2: Int
    ): Pair<Int, Int>? {
        val size: Int = delimiters.size
        // With one delimiter, p2 goes to indexOf unclamped.
        if (size == 1) {
            val delimiter = delimiters.single()
            val found: Int = p1.indexOf(delimiter, p2, false)
            if (found < 0) {
                return null
            }
            return found to delimiter.length
        }
        // Negative starts are clamped, so -3 begins the scan at index 0.
        val p2_2 = if (p2 < 0) {
            0
        } else {
            p2
        }
        // The range includes p1.length, so a start equal to the length is still tried.
        val progression = p2_2..p1.length
        if (progression.step > 0 && p2_2 <= progression.last || progression.step < 0 && progression.last <= p2_2) {
            var current = p2_2
            while (true) {
                // Compares as String when p1 is a String, otherwise character by character.
                val first = delimiters.firstOrNull { delimiter ->
                    delimiter.regionMatches(0, p1, current, delimiter.length, false)
                }
                // At a given index the first delimiter in list order wins, not the longest: with
                // "a" then "ab", text "ab" yields index 0 and length 1.
                if (first != null) {
                    return current to first.length
                }
                if (current == progression.last) {
                    break
                }
                current += progression.step
            }
        }
        return null
    }
}
