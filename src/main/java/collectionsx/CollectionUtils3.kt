package collectionsx

/** Set helpers. */
object CollectionUtils3 {

    /** The elements of [set1] and then those of [set2] not in [set1], each once. */
    @JvmStatic
    fun <E> union(set1: Set<E>, set2: Set<E>): Set<E> {
        val union = LinkedHashSet<E>(set1)
        union.addAll(set2)
        return union
    }
}
