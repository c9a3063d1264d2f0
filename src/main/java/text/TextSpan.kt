package text

/**
 * A range of a text packed in one long: start in the high 32 bits, end in the low 32 bits.
 */
object TextSpan {
    /** Whether the packed ranges [first] and [second] have the same start and end. */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second
}
