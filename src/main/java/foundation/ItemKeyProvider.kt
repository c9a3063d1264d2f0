package foundation

/**
 * The key of the item at an index of [items], as a lazy list asks for it: [keyOf] applied to the
 * item, or to the index and the item when it takes both (an indexed list). [kind] tells which list
 * it serves.
 */
@Suppress("UNCHECKED_CAST")
class ItemKeyProvider(val kind: Int, val keyOf: Any, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return when (keyOf) {
            is Function2<*, *, *> -> (keyOf as (Int, Any?) -> Any)(index, item)
            else -> (keyOf as (Any?) -> Any)(item)
        }
    }
}
