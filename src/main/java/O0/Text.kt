package O0


/*
 * Compose's text classes under the names the app's code uses.
 */

typealias TextLayoutResult = androidx.compose.ui.text.TextLayoutResult

typealias TextLayoutInput = androidx.compose.ui.text.TextLayoutInput

/**
 * Text ranges packed in a Long, the start in the high 32 bits and the end in the low 32 bits.
 */
object J_2 {
    /** The empty range at offset 0. */
    @JvmField
    val b: Long = 0L

    /** Whether range is empty, its start equal to its end. */
    @JvmStatic
    fun b(range: Long): Boolean = start(range) == end(range)

    /** The larger of the range's two ends. */
    @JvmStatic
    fun d(range: Long): Int = maxOf(start(range), end(range))

    /** The smaller of the range's two ends. */
    @JvmStatic
    fun e(range: Long): Int = minOf(start(range), end(range))

    private fun start(range: Long): Int = (range shr 32).toInt()

    private fun end(range: Long): Int = (range and 0xFFFFFFFFL).toInt()
}

/** The plain text. */
val androidx.compose.ui.text.AnnotatedString.a: String
    get() = text
