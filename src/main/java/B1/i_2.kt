package B1

/** The text direction algorithms. */
object i_2 {

    /** The first character with a strong direction decides. */
    @JvmField
    val a: g_2 = g_2 { text, start, count ->
        var result = 2
        var index = start
        val end = start + count
        while (index < end && result == 2) {
            result = when (Character.getDirectionality(text[index]).toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        result
    }
}
