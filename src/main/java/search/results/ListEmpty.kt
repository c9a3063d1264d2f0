package search.results

/**
 * The rows of a list, as built for the screen: [items], which is empty when the list has nothing
 * to show (the screen then shows its empty state).
 */
class ListEmpty(val items: List<Any?>) {

    /** Whether the list has nothing to show. */
    val isEmpty: Boolean
        get() = items.isEmpty()
}
