package B1

/**
 * A text direction algorithm: tells from the strong characters of a stretch of text whether it
 * reads right to left.
 */
fun interface g_2 {
    /**
     * 0 when [text] from [start], over [count] characters, reads right to left, 1 when it reads left
     * to right, 2 when no character decides.
     */
    fun checkRtl(text: CharSequence, start: Int, count: Int): Int
}
