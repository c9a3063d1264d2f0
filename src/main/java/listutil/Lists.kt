package listutil

/** List helpers. */
object Lists {

    /** A read-only list of [elements], in order. */
    @JvmStatic
    fun <T> listOf(elements: Array<T>): List<T> = elements.toList()
}
