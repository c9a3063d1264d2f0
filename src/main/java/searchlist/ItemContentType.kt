package searchlist

/**
 * The content type of the item at an index of [items]: none, as the lists give their items no
 * content type (every item may reuse any other's composition). [kind] tells which list it serves.
 */
class ItemContentType(val items: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
