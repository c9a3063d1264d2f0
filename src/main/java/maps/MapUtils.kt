package maps

/** Map helpers for code that calls map operations as plain static functions. */
object MapUtils {

    /**
     * The values of [items], in the map's order, each passed through [transform]; lazy, so
     * nothing is transformed until the result is read.
     */
    @JvmStatic
    fun transform(items: Map<String, Any?>, transform: (Any?) -> Any?): Sequence<Any?> =
        items.values.asSequence().map(transform)
}
