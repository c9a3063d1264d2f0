package collections

/** Empties a list handed over untyped. */
interface ListCleaner {

    /** Removes every element of [list]. */
    fun clearList(list: Any)
}
