package data

/**
 * The stored fields of a listing by key, in the order they were put; reads and writes go to
 * [map]. [kind] tells which parser filled it (0: the listing detail).
 */
class PropertyMap(
    private val map: LinkedHashMap<Any?, Any?> = LinkedHashMap(),
    val kind: Int = 0,
) : MutableMap<Any?, Any?> by map {

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()
}
