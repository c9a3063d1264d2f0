package tracking

/**
 * An observer of some tables of an [InvalidationTracker]: [tableIds] are the ids of its tables in
 * the modification log, and [tableNames] their names, in the same order.
 */
class ObserverWrapper(
    private val tableIds: IntArray,
    private val tableNames: Array<String>,
    private val onChanged: (Set<String>) -> Unit,
) {

    /** Tells the observer the names of its tables among [invalidatedTableIds], when there are any. */
    fun onInvalidated(invalidatedTableIds: Set<Int>) {
        val changed = tableIds.indices
            .filter { tableIds[it] in invalidatedTableIds }
            .mapTo(LinkedHashSet()) { tableNames[it] }
        if (changed.isNotEmpty()) {
            onChanged(changed)
        }
    }
}
