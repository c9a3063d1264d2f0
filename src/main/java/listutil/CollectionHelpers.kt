package listutil

/** Small list helpers for code that handles lists of unknown element type. */
object CollectionHelpers {
    /** The first element of [list], or null when it is empty. */
    @JvmStatic
    fun first(list: List<*>): Any? = list.firstOrNull()
}
