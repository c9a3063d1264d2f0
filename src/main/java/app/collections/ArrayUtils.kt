package app.collections

/** Array helpers for callers in the style of Java. */
object ArrayUtils {
    /** The elements of [array] as a set that keeps their order. */
    @JvmStatic
    fun <T> toSet(array: Array<out T>): Set<T> = array.toSet()
}
